package com.caltetor.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "languages")
public class LanguageEntity {
    // region Attributes

    @PrimaryKey
    @SerializedName("id_sys_language")
    private int idSysLanguage;

    @SerializedName("sys_language_name")
    private String sysLanguageName;

    /**
     * ISO code, for example "es"; it sets the app's locale and is sent as language_code.
     */
    @SerializedName("sys_language_code")
    private String sysLanguageCode;

    // endregion

    // region Getters and Setters

    public int getIdSysLanguage() {
        return idSysLanguage;
    }

    public void setIdSysLanguage(int idSysLanguage) {
        this.idSysLanguage = idSysLanguage;
    }

    public String getSysLanguageName() {
        return sysLanguageName;
    }

    public void setSysLanguageName(String sysLanguageName) {
        this.sysLanguageName = sysLanguageName;
    }

    public String getSysLanguageCode() {
        return sysLanguageCode;
    }

    public void setSysLanguageCode(String sysLanguageCode) {
        this.sysLanguageCode = sysLanguageCode;
    }

    // endregion
}
