/*
 * Builds the rewards screen around RewardsViewModel. Two lists are set up through
 * CheckInListSetup: the check-in days and the tasks. The LiveData observers copy view-model state
 * into views. Reloads come from initData, loadData, onResume, pull-to-refresh and bus events.
 * pageSource comes from the arguments and controls the analytics labels and which events trigger a
 * reload. The extra check-in button shows a rewarded ad. Its reward lambda claims the extra coins
 * and reloads.
 */
package checkin

import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import ads.AdShowHelper
import analytics.EventParam.ACTION
import analytics.EventParam.PAGE
import analytics.EventParam.SHOW
import analytics.EventParam.TASK
import analytics.EventName.REWARDS_PAGE_ACTION
import analytics.EventName.REWARDS_PAGE_SHOW
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.RewardsBinding
import app.firebase.Analytics
import base.BindingFragment
import channel.EventBus
import channel.receiveEvent
import com.zenvovia.now.DramaNowApp
import com.zenvovia.now.R
import com.zenvovia.now.data.MessageAutoSign
import com.zenvovia.now.data.MessageSwitchToDramaFragment
import com.zenvovia.now.data.RefreshSign
import com.zenvovia.now.data.SignBean
import com.zenvovia.now.data.TaskConfig
import com.zenvovia.now.page.MainActivity
import app.swipe.debounceClick
import adapter.BaseViewHolder
import com.drake.brv.utils.bindingAdapter
import scope.scopeLife

/** The check-in helpers' name for this fragment. */
typealias CheckInFragment = RewardsFragment

class RewardsFragment : BindingFragment<RewardsBinding>(R.layout.fragment_rewards),
    View.OnClickListener {


    /**
     * One view model per fragment. All observers in initObserve and every refresh call share it.
     */
    val viewModel: RewardsViewModel by viewModels()

    override fun createBinding(view: View): RewardsBinding = RewardsBinding.bind(view)

    override fun initListener() {
        // The same helper is used here with 0 and for the task list with 1.
        binding.recyclerSign.setup {
            CheckInListSetup(this@RewardsFragment, 0).setup(this, it)
            addType<SignBean>(R.layout.item_check_in_now)
        }

        // The click is logged before the ad is requested, so the event is sent even if no reward
        // follows.
        binding.btnCheckIn.debounceClick {
            Analytics.logEvent(
                REWARDS_PAGE_ACTION,
                Pair(PAGE, pageSource),
                Pair(ACTION, "click_checkin_extra"),
                Pair(TASK, "check_extra")
            )
            // Extra check-in reward is granted after watching an ad
            AdShowHelper.showRewardedAd(requireActivity(), true, "signed_extra", null, null, {
                // The claim is recorded before refresh, so the reload reads the store after the
                // extra reward has been added.
                RewardsStore.claimExtra()
                viewModel.refresh()
            }, null, null, null)
        }

        binding.recycler.setup {
            addType<TaskConfig>(R.layout.item_rewards_walk_card)
            // The task rows, their binder (RewardCallback) and clicks; TaskConfig rows use item_task_config.
            CheckInListSetup(this@RewardsFragment, 1).setup(this, it)
        }
    }

    /**
     * Stays empty until initData runs. signInCoroutine reads it to decide whether to post
     * RefreshSign.
     */
    var pageSource = ""


    override fun initData() {
        // "formActivity" set to true gives "rewards_page". A missing argument or false gives
        // "rewards_tab".
        if (arguments?.getBoolean("formActivity", false) == true) {
            pageSource = "rewards_page"
        } else {
            pageSource = "rewards_tab"
        }
        // Only the tab copy listens for RefreshSign, and signInCoroutine posts it only from the
        // page copy. A sign-in on the page therefore reloads the tab.
        if (pageSource == "rewards_page") {
            Analytics.logEvent(REWARDS_PAGE_SHOW, Pair(SHOW, "rewards_page"))
        } else {
            receiveEvent<RefreshSign> {
                viewModel.refresh()
            }
        }
        // MessageAutoSign reloads in both modes.
        receiveEvent<MessageAutoSign> {
            viewModel.refresh()
        }
        viewModel.refresh()

        //下拉刷新
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

    }

    override fun initObserve() {
        // SignListObserver is a plain function type, so it is wrapped in Observer.
        viewModel.signList.observe(this, Observer(SignListObserver(this)))
        // Any emitted value stops the pull-to-refresh spinner, whether true or false.
        viewModel.refreshDone.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        viewModel.taskList.observe(this) {
            binding.recycler.models = it
        }
        DramaNowApp.pointLiveData.observe(this) {
            binding.tvCoins.text = it.point.toString()
        }
        // Only true hides flCheckIn. A later false leaves it hidden.
        viewModel.checkedIn.observe(this) {
            if (it) {
                binding.flCheckIn.isVisible = false
            }
        }
        // Values of 0 or below leave the button as it was. For example, 50 sets the add_coins text
        // with "50", shows btnCheckIn and hides AlreadyCheckIn.
        viewModel.coinsToAdd.observe(this) {
            if (it > 0) {
                binding.tvCheckIn.text = getString(R.string.add_coins, "$it")
                binding.btnCheckIn.isVisible = true
                binding.AlreadyCheckIn.isVisible = false
            }
        }
    }

    override fun loadData() {
        viewModel.refresh()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    /** A click on a check-in day: today's unsigned day is signed (CheckInCompleteAction). */
    fun onClick(holder: BaseViewHolder) {
        val bean = holder.getModel<SignBean>()
        // A click on any day whose state is not NEED_SIGN is ignored. The action runs in a
        // lifecycle-bound scope.
        if (bean.state == SignBean.NEED_SIGN) scopeLife { CheckInCompleteAction(this@RewardsFragment, bean, binding.recyclerSign.bindingAdapter, holder).run() }
    }

    /**
     * Delegates to the companion so callers with only a fragment reference can use the same path.
     */
    fun navigateToMain() = navigateToMain(this)

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun navigateToMain(fragment: RewardsFragment) {
            val intent = if(fragment.context!=null){
                Intent(fragment.context, MainActivity::class.java)
            }else{
                Intent() // 处理无效的 Context
            }
            fragment.startActivity(intent)
            // MessageSwitchToDramaFragment is posted on the swipe layout's handler. It therefore
            // reaches the bus on the main thread 300 ms after startActivity.
            fragment.binding.swipeRefreshLayout.postDelayed(
                {
                    EventBus.post(MessageSwitchToDramaFragment())
                }, 300
            )
        }
    }


}
