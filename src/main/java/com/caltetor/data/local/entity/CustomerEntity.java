/*
 * Maps one customer between the server's JSON, using Gson's SerializedName keys, and the Room
 * table customers. The server's customer id is the primary key.
 */
package com.caltetor.data.local.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * No foreign keys or indices are declared, so Room stores each row on its own.
 */
@Entity(tableName = "customers")
public class CustomerEntity {
    // region Attributes

    @PrimaryKey
    @SerializedName("id_customer")
    private int idCustomer;

    /**
     * Free text with no constraint here; Gson leaves it null when the JSON has no company_name
     * key.
     */
    @SerializedName("company_name")
    private String companyName;

    /**
     * "ACTIVE" or "INACTIVE"; an inactive customer cannot be chosen.
     */
    @SerializedName("active")
    private String active;

    // endregion

    // region Getters and Setters

    public int getIdCustomer() {
        return idCustomer;
    }

    public void setIdCustomer(int idCustomer) {
        this.idCustomer = idCustomer;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    // endregion
}
