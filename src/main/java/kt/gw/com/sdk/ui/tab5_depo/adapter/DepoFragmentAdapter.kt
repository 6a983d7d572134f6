/*
 * Supplies the two pages of a ViewPager2: position 1 gets a DepoUtDrawFragment and every other
 * position gets a DepoDrawFragment. Each created fragment is also stored in a companion field, so
 * the instance properties return the most recently created page of each kind.
 */
package kt.gw.com.sdk.ui.tab5_depo.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.base.libs.PushMsgTabFragment
import mail.african.only.previous.DepositDrawFragment as DepoDrawFragment
import ui.deposit.ut.draw.DepoUtDrawFragment

class DepoFragmentAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = NUM_PAGES

    /**
     * FragmentStateAdapter may call this again when a page is recreated, which overwrites the
     * stored reference with the new instance.
     */
    override fun createFragment(position: Int): Fragment {
        val pushMsgTabFragment: PushMsgTabFragment = if (position == 1) {
            DepoUtDrawFragment().apply { DepoFragmentAdapter.depoUtDrawFragment = this }
        } else {
            DepoDrawFragment().apply { DepoFragmentAdapter.depoDrawFragment = this }
        }
        return pushMsgTabFragment
    }

    val depoDrawFragment: DepoDrawFragment
        get() = DepoFragmentAdapter.depoDrawFragment

    val depoUtDrawFragment: DepoUtDrawFragment
        get() = DepoFragmentAdapter.depoUtDrawFragment

    companion object {
        const val NUM_PAGES = 2
        /**
         * Reading either lateinit field before its page has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var depoDrawFragment: DepoDrawFragment
        lateinit var depoUtDrawFragment: DepoUtDrawFragment
    }


}
