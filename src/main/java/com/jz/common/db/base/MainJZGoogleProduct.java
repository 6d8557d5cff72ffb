/*
 * Plain data holder pairing an internal product id with a platform id, price and detail.
 */
package com.jz.common.db.base;

public class MainJZGoogleProduct {
    //我们内部的
    public String id;
    //google 平台的
    public String google_id;
    public String price;
    public String google_product_detail;
    public int is_sub;
}
