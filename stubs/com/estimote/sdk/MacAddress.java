// Stand-in for the Estimote beacon SDK's MacAddress: the hardware address a beacon reports.
package com.estimote.sdk;

public class MacAddress {

    private final String address;

    public MacAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return address;
    }
}
