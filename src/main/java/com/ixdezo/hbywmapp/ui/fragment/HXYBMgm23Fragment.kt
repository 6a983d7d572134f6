/*
 * Fills six expandable text views with fixed paragraphs and makes six rows open a web info screen
 * via HXYBIntentUtil, each row with its own hard-coded id and the title "详情". getViewBinding
 * inflates the layout, initLayoutView handles both the text setup and the click wiring, and
 * initViewData does nothing. Nothing is loaded at runtime, so the shown content changes only when
 * this code is edited.
 */
package com.ixdezo.hbywmapp.ui.fragment

import com.ixdezo.hbywmapp.databinding.HxybFragmentMgm23Binding
import com.ixdezo.hbywmapp.utils.HXYBIntentUtil

class HXYBMgm23Fragment : HXYBBaseFragment<HxybFragmentMgm23Binding>() {

    companion object {
        fun newInstance(): HXYBMgm23Fragment {
            return HXYBMgm23Fragment()
        }
    }

    override fun getViewBinding(): HxybFragmentMgm23Binding {
        // The single-argument inflate builds the view tree without a parent container.
        val inflate = HxybFragmentMgm23Binding.inflate(layoutInflater)
        return inflate
    }

    override fun initLayoutView() {
        // The texts are set before the listeners are attached, but neither block depends on the
        // other, so their order can be swapped.
        binding.etvTitle1.setExpandText("随着美国大选结果即将出炉，摩根大通分析师David Kelly在接受财经媒体Business Insider采访时表示，如果特朗普本周赢得美国大选，美联储最早可能在12月暂停其宽松周期。Kelly认为，特朗普的扩张性财政政策计划将推高通胀并阻止利率下降：“如果特朗普赢得大选，那么他将会采取更加扩张性的财政政策，可能引发贸易战，赤字将扩大，利率也将上升。")
        binding.etvTitle2.setExpandText("上周美国总统大选前一周，三大美股指集体回落，但一些华尔街机构对大选后美股反弹持乐观态度，比如摩根士丹利首席美股策略师Mike Wilson就预计，美股大盘到今年年底甚至可能再涨6%以上。Wilson认为，随着美国总统大选结束和年底的担心错过行情FOMO心理开始发挥作用，标普 500 指数可能在2024年最后的阶段继续上涨，并非没有可能在当前基础上再涨5%。但他同时警告，由于看不到明显的催化剂，这种股市上涨的热情可能会随着2025年到来而消退。")
        binding.etvTitle3.setExpandText("距离美国大选正式投票不足24个小时，焦灼的选情让投资者情绪变得紧张起来。衡量市场波动性的芝加哥期权交易所恐慌指数VIX周一盘中逼近23关口，创下今年8月非农爆冷利空以来的新高。投资者权衡两大候选人的政策主张和潜在的选举结果确认推迟可能性，与此同时，下一届联邦政府经济和财政立场也可能对美联储未来的政策路径产生影响，带来新的不确定性。")
        binding.etvTitle4.setExpandText("据《国会山报》和美国爱默生学院当地时间11月4日联合进行的一项民意调查结果显示，美国副总统、民主党总统候选人哈里斯和美国前总统、共和党总统候选人特朗普在美国大选关键“摇摆州”的支持率总体而言不相上下。")
        binding.etvTitle5.setExpandText("11月4日，在岸人民币兑美元即期汇率盘中接连升破7.10和7.09关口，最高升至7.0858；截至发稿，收报于7.11。人民币汇率表现强劲的同时，当日美元指数大幅走弱。")
        binding.etvTitle6.setExpandText("当地时间周日（11月3日），欧佩克秘书处在官网发布声明称，参与日均220万桶自愿减产措施的八个欧佩克+成员国决定将原定于11月底的到期时间延长至12月底。受这一消息的影响，两大原油价格基准日内明显上升。截至发稿，布伦特原油期货主连价格涨近3%；美国WTI原油期货主连价格涨超3%，均为10月28日以来的最高水平。")
        // Each listener resolves the activity only at click time, through requireActivity, which
        // throws if the fragment has been detached.
        binding.llContentView1.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574682", "详情")
        }
        binding.llContentView2.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574683", "详情")
        }
        binding.llContentView3.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574684", "详情")
        }
        binding.llContentView4.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574690", "详情")
        }
        binding.llContentView5.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574692", "详情")
        }
        binding.llContentView6.setOnClickListener {
            HXYBIntentUtil.intentWebInfoActivity(requireActivity(), "574693", "详情")
        }
    }

    override fun initViewData() {

    }

}
