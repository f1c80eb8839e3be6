/*
 * Screen that inflates its layout through data binding, makes the status bar fully transparent and
 * sets its text color, opens the member details screen when the VIP image is tapped, and then
 * requests the VIP summary, whose dialog each callback closes.
 */
package com.torlenex.k12study.pack2.member

import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.torlenex.k12study.KApp
import com.torlenex.k12study.R
import com.torlenex.k12study.databinding.ActivityMenberSummaryBinding
import com.torlenex.k12study.pack2.bean.VipSummaryBean
import com.dordafen.lib.base.ActBase
import com.dordafen.lib.models.ODataPage
import com.dordafen.lib.utils.MTool
import com.dordafen.lib.utils.SHttpUtil

/**
 * com.torlenex.k12study.pack2.member.MemberSummaryActivity
 * 我的会员摘要页
 */
class MemberSummaryActivity : ActBase() {
	
	/**
	 * Set in initMain; reading it before then throws.
	 */
	private lateinit var bind: ActivityMenberSummaryBinding
	
	override fun initMain() {
		// Takes the layout from setViewRes so its id is kept in one place.
		bind = DataBindingUtil.setContentView(this, setViewRes())
		MTool.setStatusBarFullTransparent(window)
		MTool.setStatusBarTextColor(window, true)
		KApp.setStatusBarHeightConstraint(bind.vStatusBar)
		bind.imVip.setOnClickListener {
			startActivity(Intent(this, MemberDetailsActivity::class.java))
		}
		reqVipSummary()
	}
	
	/**
	 * 获取VIP摘要信息
	 */
	private fun reqVipSummary() {
		val url = MTool.formatStr("/app/vip/detail.json")
		Post(dialog, url, VipSummaryBean::class.java, object : SHttpUtil.IHttpCallBack<VipSummaryBean>() {
			override fun OnFailure(msg: String) {
				// Closes the dialog on failure as well, so it does not stay open.
				_dialog.dismiss()
			}
			
			override fun OnSuccess(msg: String, page: ODataPage, data: VipSummaryBean) {
				_dialog.dismiss()
			}
		})
	}
	
	override fun setViewRes(): Int {
		return R.layout.activity_menber_summary
	}
}
