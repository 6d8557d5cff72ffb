/*
 * Declares the Room queries for the product price table: insert, lookups, a full wipe, and price
 * updates. Every lookup and update matches JZProductID, and BasePlanId where used, as a substring
 * with LIKE '%value%'. One call can therefore select or change several rows whose IDs contain the
 * given text. updateGoogleProductByBasePlanId filters on basePlanId and also writes that same
 * value back into BasePlanId, so only the price, offer price, currency and OfferId columns
 * actually change.
 */
package com.jz.common.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jz.common.db.base.MainJZGPProductBase

/**
 * Google 商品价格表的 dao 层
 */
@Dao
interface MainJZGPProductDao {
    /**
     * New rows arrive with id 0, which Room treats as unset for a generated key. Each call
     * therefore adds a row, and inserting the same JZProductID twice keeps both rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGPPrice(gPPriceBase: MainJZGPProductBase)

    /**
     * For example, "vip" also returns a row whose JZProductID is "vip_year". An empty string
     * matches every row with a non-null JZProductID, and % or _ inside the argument act as
     * wildcards.
     */
    @Query("SELECT * FROM GoogleProductDetail WHERE JZProductID LIKE '%' || :jzProductID || '%'")
    fun getGoogleProduct(jzProductID: String): List<MainJZGPProductBase>
    /**
     * Both conditions must hold. A row whose BasePlanId is null never matches, because LIKE on
     * null yields null.
     */
    @Query("SELECT * FROM GoogleProductDetail WHERE JZProductID LIKE  '%' || :jzProductID || '%' AND BasePlanId LIKE '%' || :basePlanId || '%'")
    fun getGoogleProductByBasePlanId(jzProductID: String, basePlanId: String): List<MainJZGPProductBase>

    @Query("DELETE FROM GoogleProductDetail")
    fun clearGoogleProduct()

    /**
     * 根据 JZProductID ，更新价格、币种、BasePlanId 和 OfferId 字段
     */
    @Query("UPDATE GoogleProductDetail SET GoogleProductPrice = :price, GoogleProductOfferPrice = :offerPrice,GoogleProductCurrencyCode = :currencyCode, BasePlanId = :basePlanId, OfferId = :offerId WHERE JZProductID LIKE '%' || :jzProductID || '%' ")
    fun updateGoogleProduct(price: String,offerPrice:String, currencyCode:String, basePlanId: String, offerId: String, jzProductID: String)

    /**
     * 根据 JZProductID and BasePlanId，更新价格、币种、BasePlanId 和 OfferId 字段
     */
    @Query("UPDATE GoogleProductDetail SET GoogleProductPrice = :price, GoogleProductOfferPrice = :offerPrice,GoogleProductCurrencyCode = :currencyCode, BasePlanId = :basePlanId, OfferId = :offerId WHERE JZProductID LIKE '%' || :jzProductID || '%' AND BasePlanId LIKE '%' || :basePlanId || '%'")
    fun updateGoogleProductByBasePlanId(price: String,offerPrice:String, currencyCode:String, basePlanId: String, offerId: String, jzProductID: String)

}
