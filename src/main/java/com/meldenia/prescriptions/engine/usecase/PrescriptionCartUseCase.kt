/*
 * Cart actions: clearing it, applying a coupon to a cart id, removing an item and setting
 * quantity, each returning a Result.
 */
package com.meldenia.prescriptions.engine.usecase

interface PrescriptionCartUseCase {

    suspend fun clearCart(): Result<Unit>

    suspend fun applyCoupon(couponCode: String, cartId: String): Result<Unit>

    suspend fun removeOrderItem(orderItemId: Int): Result<Unit>

    suspend fun setOrderQuantity(quantity: Int): Result<Unit>

}
