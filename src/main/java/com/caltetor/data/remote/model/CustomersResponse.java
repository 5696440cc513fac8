/*
 * Gson reply model reading the customers array as CustomerEntity rows; a missing key leaves the
 * list null.
 */
package com.caltetor.data.remote.model;

import com.google.gson.annotations.SerializedName;
import com.caltetor.data.local.entity.CustomerEntity;

import java.util.List;

public class CustomersResponse extends BaseResponse {

    @SerializedName("customers")
    private List<CustomerEntity> customers;

    public List<CustomerEntity> getCustomers() {
        return customers;
    }
}
