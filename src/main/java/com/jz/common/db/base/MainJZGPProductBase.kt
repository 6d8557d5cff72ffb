/*
 * Defines the Room row for one cached Google Play product. It holds the app's own product ID, the
 * store product ID, the price and offer price strings, the currency code, the product type, a
 * detail string, and optional base plan and offer IDs. Every column is a nullable string apart
 * from the generated id. The full constructor builds rows in code. The empty constructor gives
 * Room a way to create a row and then assign each field from a query result.
 */
package com.jz.common.db.base

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Google 商品价格信息的数据库实体
 */
@Entity(tableName = "GoogleProductDetail")
class MainJZGPProductBase {

    /**
     * Left at 0 on new rows so Room assigns the next id. The DAO's REPLACE insert only replaces an
     * existing row when this id matches that row's id.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    @ColumnInfo(name = "JZProductID")
    var JZProductID: String? = null

    @ColumnInfo(name = "GoogleProductID")
    var GoogleProductID: String? = null

    @ColumnInfo(name = "GoogleProductPrice")
    var GoogleProductPrice: String? = null

    /**
     * The schema default only applies to SQL inserts that leave this column out. Entity inserts
     * write the field's own value, null included.
     */
    @ColumnInfo(name = "GoogleProductOfferPrice", defaultValue = "")
    var GoogleProductOfferPrice: String? = null

    @ColumnInfo(name = "GoogleProductCurrencyCode")
    var GoogleProductCurrencyCode: String? = null

    @ColumnInfo(name = "GoogleProductType")
    var GoogleProductType: String? = null

    @ColumnInfo(name = "GoogleProductDetail")
    var GoogleProductDetail: String? = null

    @ColumnInfo(name = "BasePlanId")
    var BasePlanId: String? = null

    @ColumnInfo(name = "OfferId")
    var OfferId: String? = null

    constructor(
        productID: String,
        googleProductID: String,
        googleProductPrice: String,
        googleProductOfferPrice: String,
        googleProductCurrencyCode: String,
        googleProductType: String,
        googleProductDetail: String,
        basePlanId: String? = null,
        offerId: String? = null,
    ) {
        this.JZProductID = productID
        this.GoogleProductID = googleProductID
        this.GoogleProductPrice = googleProductPrice
        this.GoogleProductOfferPrice = googleProductOfferPrice
        this.GoogleProductCurrencyCode = googleProductCurrencyCode
        this.GoogleProductType = googleProductType
        this.GoogleProductDetail = googleProductDetail
        this.BasePlanId = basePlanId
        this.OfferId = offerId
    }

    constructor()

}
