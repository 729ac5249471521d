package com.meldenia.prescriptions.ui.fragments.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldenia.prescriptions.R
import com.meldenia.prescriptions.utils.HtmlUtils
import app.binding.BulletedDetailsBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod

class RegisterConnectGPInfo : RegisterConnectGPInfoBase() {

	private var binding: BulletedDetailsBinding? = null
	private val requireBinding: BulletedDetailsBinding get() = binding!!

	override fun getToolbarTitle(): Int? = R.string.register_connect_gp_info_title

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		this.binding = BulletedDetailsBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		this.binding = null
	}

	override fun onResume() {
		super.onResume()
		fragToolbar?.updateNavigationIcon(true)
		// Runs on each resume, so the text and link handler are set up again every time.
		requireBinding.titleView.let {
			it.text = getString(R.string.register_connect_gp_info_line8).let { htmlStr ->
				HtmlUtils.withLinkHandler(htmlStr)
			}
			BetterLinkMovementMethod.linkifyHtml(it).setOnLinkClickListener { _, _ ->
				navController?.popBackStack(R.id.navigation_home, false)
				navController?.navigate(R.id.drawer_my_surgeries_graph)
				true
			}
		}
	}
}
