/*
 * Maps one shoutbox message between the server's JSON and the Room table shoutbox_chats, using the
 * server's message id as the primary key.
 */
package com.caltetor.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A shoutbox message of a customer: the text (type 1), or the server path of a photo (type 2) or
 * video (type 4).
 */
@Entity(tableName = "shoutbox_chats")
public class ShoutboxChatEntity {

    /**
     * Taken from the server as is; it is not generated on the device.
     */
    @PrimaryKey
    @SerializedName("id_shoutbox_chat")
    private long idShoutboxChat;

    /**
     * No foreign key is declared, so Room does not check that this customer exists or remove
     * messages with it.
     */
    @SerializedName("id_customer")
    private int idCustomer;

    /**
     * Holds either the text or a server path, depending on shoutboxChatType.
     */
    @SerializedName("shoutbox_chat")
    private String shoutboxChat;

    /**
     * A plain int; nothing in this class rejects a type other than those listed above.
     */
    @SerializedName("shoutbox_chat_type")
    private int shoutboxChatType;

    @SerializedName("shoutbox_chat_by_name")
    private String shoutboxChatByName;

    /**
     * Kept as the server's string; no date parsing or conversion happens here.
     */
    @SerializedName("shoutbox_chat_date")
    private String shoutboxChatDate;

    public long getIdShoutboxChat() {
        return idShoutboxChat;
    }

    public void setIdShoutboxChat(long idShoutboxChat) {
        this.idShoutboxChat = idShoutboxChat;
    }

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getShoutboxChat() {
        return shoutboxChat;
    }

    public void setShoutboxChat(String shoutboxChat) {
        this.shoutboxChat = shoutboxChat;
    }

    public int getShoutboxChatType() {
        return shoutboxChatType;
    }

    public void setShoutboxChatType(int shoutboxChatType) {
        this.shoutboxChatType = shoutboxChatType;
    }

    public String getShoutboxChatByName() {
        return shoutboxChatByName;
    }

    public void setShoutboxChatByName(String shoutboxChatByName) {
        this.shoutboxChatByName = shoutboxChatByName;
    }

    public String getShoutboxChatDate() {
        return shoutboxChatDate;
    }

    public void setShoutboxChatDate(String shoutboxChatDate) {
        this.shoutboxChatDate = shoutboxChatDate;
    }
}
