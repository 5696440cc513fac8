package com.ralrimex.gtacv3.ui.customers;

import com.caltetor.data.local.entity.CustomerEntity;

/**
 * Told which customer was tapped.
 */
public interface CustomerListCallback {
    void onCustomerSelect(CustomerEntity customerEntity);
}
