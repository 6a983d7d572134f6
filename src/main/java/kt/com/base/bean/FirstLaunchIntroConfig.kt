/*
 * First-launch intro screen: background image URL plus a button's position and size.
 */
package kt.com.base.bean

data class FirstLaunchIntroConfig(
    val backgroundUrl: String,
    val btnX: Int,
    val btnY: Int,
    val btnWidth: Int,
    val btnHeight: Int
)
