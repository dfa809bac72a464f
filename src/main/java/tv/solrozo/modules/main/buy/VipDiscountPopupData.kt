/*
 * Holds the discount popup's product, new-user flag and countdown length in seconds.
 */
package tv.solrozo.modules.main.buy

class VipDiscountPopupData(
    val product: MemberProduct,
    val newUser: Boolean,
    val countdownSeconds: Long
)
