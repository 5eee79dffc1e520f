/*
 * Shows the current team as a list: the user's own row, an add row, the owner and then each
 * member, and sends rename, removal, renewal and quit actions to TeamManagerViewModel. initView
 * builds the first list from TeamUtils.currentTeamUser(). Coroutines started in onCreate collect
 * four view-model flows and then change the adapter's items, a cached copy in PrefsStore, or both.
 * isOwner is shared between buildMemberItems and adapter creation. The EventBus registration in
 * onCreate lets the fragment's own PhotoUpdateEvent posts, and CaptionHolder posts, trigger a
 * refresh or a title update.
 */
package app.team.ui

import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiException
import app.network.NetworkException
import app.network.Resource
import app.prefs2.PrefsStore
import app.team.TeamUtils
import app.ui.binding.ListPanelBinding
import analytics.Analytics
import com.mivozo.camera.App
import com.mivozo.camera.R
import com.mivozo.camera.network.entity.TeamInfo
import com.mivozo.camera.network.entity.TeamUserInfo
import com.mivozo.camera.network.entity.UserInfo
import com.mivozo.camera.team.TeamIntroActivity
import com.mivozo.camera.team.mine.TeamManagerViewModel
import com.mivozo.camera.team.pay.TeamPayActivity
import app.team.TeamRefreshEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import base.BaseFragment

class TeamManagerFragment : BaseFragment() {
    /**
     * Inflated once on first access, with no parent. The flow collectors in onCreate and
     * getRootView share this one view tree.
     */
    private val binding: Lazy<ListPanelBinding> = lazy {
        ListPanelBinding.bind(layoutInflater.inflate(R.layout.layout_team, null, false))
    }

    private val viewModel by viewModels<TeamManagerViewModel>()

    /**
     * Written by buildMemberItems each time rows are built, and read when a TeamMemberAdapter is
     * constructed.
     */
    var isOwner = false

    override fun getRootView() = binding.value.root

    override fun handleArguments(arguments: Bundle) {}

    /**
     * Builds the first adapter from the cached team user. Later updates change this adapter's
     * items, or replace the adapter when the owner flag changes.
     */
    override fun initView() {
        binding.value.apply {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            // Falls back to an empty list when there is no context, no current team user, or no
            // user or team info. In that case the adapter starts with no rows.
            val holderList = context
                ?.let { TeamUtils.currentTeamUser() }
                ?.let { teamUserInfo ->
                    val userInfo = teamUserInfo.userInfo
                    val teamInfo = teamUserInfo.teamInfo
                    if (userInfo != null && teamInfo != null) {
                        buildMemberItems(userInfo, teamInfo)
                    } else {
                        arrayListOf()
                    }
                }
                ?: arrayListOf()

            // Each callback only logs or reports analytics before handing the work to the view
            // model or an activity. The results come back through the flows collected in onCreate.
            recyclerView.adapter = TeamMemberAdapter(object : OptionListener {
                override fun onRename(teamName: String) {
                    logger.d { "update team name : $teamName" }
                    viewModel.setName(teamName)
                }

                override fun onDelete(name: String) {
                    logger.d { "update user name : $name" }
                    viewModel.setTeam(name)
                }

                override fun onCancel() {
                    logger.d { "goOnPay" }
                    Analytics.c("click", "btn", "ck_renew_now")
                    TeamPayActivity.Launcher.start(recyclerView.context, true)
                }

                // Passes the row's teamId as the user to remove. The commandFlow collector later
                // uses the returned id to find this row by teamId.
                override fun onTeamSelected(member: TeamInfo2) {
                    logger.d { "remove member : ${member.teamId}, ${member.teamName}" }
                    Analytics.c("click", "btn", "ck_remove_team_member")
                    viewModel.setUserId(member.teamId)
                }

                override fun logout() {
                    viewModel.fetchTeamInfo()
                }

                // On success, quitting shows a toast and closes the host activity. Any other
                // result only shows a failure toast.
                override fun onRefresh() {
                    logger.d { "quitTeam" }
                    Analytics.c("click", "btn", "ck_quit_team")
                    viewModel.quitTeam {
                        logger.d { "quitTeamResult : $it" }
                        if (it is Resource.SuccessResource<*>) {
                            Analytics.c("fail", "quit_team_success", "")
                            Toast.makeText(recyclerView.context, R.string.team_exit_quit_tip, Toast.LENGTH_SHORT).show()
                            activity?.finish()
                        } else {
                            Toast.makeText(recyclerView.context, R.string.team_exit_fail, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }, isOwner, holderList)
            // buildMemberItems always returns at least three rows (self, add and owner), so this
            // shows listContainer only for the empty fallback list.
            setAddVisible(holderList.size <= 2)
            recyclerView.adapter?.notifyDataSetChanged()
            titleText.setOnClickListener {
                activity?.finish()
            }
        }
    }

    /**
     * Builds the rows in a fixed order: the current user at index 0, an add row with no member at
     * index 1, the owner at index 2, then the non-null members. The onCreate collectors depend on
     * these indexes, and every row is given the same AlbumItem.
     */
    fun buildMemberItems(userInfo: UserInfo, teamInfo: TeamInfo): ArrayList<TeamMemberItem> {
        // Set as a side effect here, before the adapter is built in initView, because the adapter
        // takes isOwner when it is created. Later rebuilds from teamState hand a changed value to a
        // new adapter.
        isOwner = teamInfo.isOwner == 1
        val items = arrayListOf<TeamMemberItem>()
        // The count is members.size plus one, and it includes null entries. For members [a, null]
        // the count is 3, but only a gets a row, so the list has four rows.
        val album = AlbumItem(teamInfo.name.orEmpty(), teamInfo.maxMembers ?: 0,
            teamInfo.members.orEmpty().size +1,
            userInfo.teamVipExpireTime)
        // has avatar
        items.add(TeamMemberItem(
            TeamInfo2(userInfo.id ?: 0,
                userInfo.teamNickname.orEmpty(),
                teamInfo.isOwner == 1, userInfo.avatar.orEmpty(), false), album))
        // has add
        items.add(TeamMemberItem(null, album))
        // has master
        items.add(TeamMemberItem(
            TeamInfo2(teamInfo.owner?.id ?: 0, teamInfo.owner?.teamNickname.orEmpty(),
                true,
                teamInfo.owner?.avatar.orEmpty(), true), album))
        // Null members are skipped, and missing ids fall back to 0. Every row added here is marked
        // as neither owner nor master.
        teamInfo.members?.forEach {
            if (it != null) {
                items.add(TeamMemberItem(
                    TeamInfo2(it.id ?: 0, it.teamNickname.orEmpty(),
                        false, it.avatar.orEmpty(), false), album))
            }
        }
        return items
    }

    /**
     * Shows listContainer when the argument is true and sets it to GONE otherwise.
     */
    fun setAddVisible(boolean: Boolean) {
        binding.value.listContainer.visibility = if (boolean) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * The collectors run in the fragment's lifecycleScope, so they start before the view exists
     * and end when the fragment is destroyed. Each one ignores InitialResource.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel
            .teamState
            .onEach {
                if (it is Resource.InitialResource<*>) return@onEach
                if (it is Resource.SuccessResource<*>) {
                    (it.data as TeamUserInfo?)
                        ?.let { teamUserInfo ->
                            val userInfo = teamUserInfo.userInfo
                            val teamInfo = teamUserInfo.teamInfo
                            if (userInfo == null || teamInfo == null) return@let
                            // Rebuilding also updates isOwner before it is compared with the
                            // adapter below. The items are replaced in place, so the adapter keeps
                            // its listener.
                            val holderList = buildMemberItems(userInfo, teamInfo)
                            binding.value.recyclerView.adapter?.let { adapter ->
                                (adapter as TeamMemberAdapter).apply {
                                    items.clear()
                                    items.addAll(holderList)
                                    notifyDataSetChanged()
                                    // The owner's controls are fixed when the rows are made, so a
                                    // changed owner flag takes a new adapter on the same list.
                                    if (isManager != isOwner) binding.value.recyclerView.adapter = TeamMemberAdapter(optionListener, isOwner, items)
                                }
                            }
                            setAddVisible(holderList.size <= 2)
                        }
                } else if (it is Resource.ErrorResource<*> && it.error is NetworkException && (it.error as NetworkException).code != 403) {
                    // Reached for a NetworkException whose code is not 403. It opens
                    // TeamIntroActivity and posts TeamRefreshEvent, and does nothing when the
                    // fragment has no context.
                    context?.let { context ->
                        TeamIntroActivity.Launcher.start(context as ContextWrapper)
                        EventBus.getDefault().post(TeamRefreshEvent())
                    }
                }
            }
            .launchIn(lifecycleScope)

        // A success carries a String name. A null name shows the update-error toast.
        viewModel
            .teamInfoFlow
            .onEach {
                logger.d { "updateUsrNameResult : $it" }
                if (it is Resource.InitialResource<*>) return@onEach
                when {
                    it is Resource.SuccessResource<*> -> {
                        (it.data as String?)
                            ?.let { name ->
                                binding.value.recyclerView.adapter?.let { adapter ->
                                    (adapter as TeamMemberAdapter).apply {
                                        // Index 0 is the current user's row, so only that row's
                                        // name changes and is redrawn.
                                        items[0].member?.teamName = name
                                        notifyItemChanged(0)
                                    }
                                }
                                // Because this fragment is registered, updateTeamInfo also
                                // receives this post and calls refreshTeam a second time.
                                viewModel.refreshTeam()
                                EventBus.getDefault().post(PhotoUpdateEvent().apply { needsRefresh = true })
                            }
                            ?: run {
                                Toast.makeText(context, R.string.user_name_update_error, Toast.LENGTH_SHORT).show()
                            }
                    }
                    it.error is ApiException -> {
                        // An ApiException whose message parses to 9203 gets the
                        // team_name_text_list toast. Every other failure gets the generic
                        // update-error toast.
                        if (it.error?.message?.toInt() == 9203) {
                            Toast.makeText(context, R.string.team_name_text_list, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, R.string.user_name_update_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        Toast.makeText(context, R.string.user_name_update_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .launchIn(lifecycleScope)
        // Like teamInfoFlow, but a success also renames the team through TeamUtils and goes
        // through adapter.updateName, not a single row.
        viewModel
            .messageFlow
            .onEach {
                logger.d { "updateTeamNameResult : $it" }
                if (it is Resource.InitialResource<*>) return@onEach
                when {
                    it is Resource.SuccessResource<*> -> {
                        (it.data as String?)
                            ?.let {
                                TeamUtils.renameTeam(it)
                                binding.value.recyclerView.adapter?.let { adapter ->
                                    (adapter as TeamMemberAdapter).updateName(it)
                                }
                                viewModel.refreshTeam()
                                EventBus.getDefault().post(PhotoUpdateEvent().apply { needsRefresh = true })
                            }
                            ?: run {
                                Toast.makeText(context, R.string.user_name_update_error, Toast.LENGTH_SHORT).show()
                            }
                    }
                    it.error is ApiException -> {
                        if (it.error?.message?.toInt() == 9203) {
                            Toast.makeText(context, R.string.team_name_text_list, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, R.string.user_name_update_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        Toast.makeText(context, R.string.user_name_update_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .launchIn(lifecycleScope)

        // A success carries the removed member's id as a Long. A null id, or any non-success
        // result, shows the removal-error toast.
        viewModel
            .commandFlow
            .onEach {
                logger.d { "removeTeamMemberResult : $it" }
                if (it is Resource.InitialResource<*>) return@onEach
                when {
                    it is Resource.SuccessResource<*> -> {
                        (it.data as Long?)
                            ?.apply {
                                Analytics.c("fail", "remove_team_member_success", "")
                                binding.value.recyclerView.adapter?.let { adapter ->
                                    val memberAdapter = adapter as TeamMemberAdapter
                                    val items = memberAdapter.items
                                    // The index comes from matching the removed member id against
                                    // teamId; a list rebuilt since then may no longer hold the
                                    // member (findIndex -1), and then it is already up to date.
                                    val findIndex = items.indexOfFirst { it.member?.teamId == this }
                                    if (findIndex != -1) {
                                        items.removeAt(findIndex)
                                        memberAdapter.notifyItemRemoved(findIndex)
                                    }
                                    // Removing a row moves later rows up, so the row now at index
                                    // 2 has its info's pageNum lowered by one and is redrawn.
                                    // Nothing changes when no row matched.
                                    if (findIndex != -1 && items.size > 2) {
                                        items[2].info?.apply { pageNum-- }
                                        memberAdapter.notifyItemChanged(2)
                                    }
                                    setAddVisible(items.size <= 2)
                                }
                                Toast.makeText(context, R.string.team_remove_member_tip, Toast.LENGTH_SHORT).show()
                                logger.d { "remove member: $this" }
                                // Mirrors the removal in the cached team user. It copies the
                                // members list without the matching entry and assigns the object
                                // back through the store's teamUserInfo property.
                                PrefsStore.factory.getInstance(App.application)?.teamUserInfo?.let { teamUserInfo ->
                                    val removeItem = teamUserInfo.teamInfo?.members?.find { it?.id == this }
                                    val memberCopy = teamUserInfo.teamInfo?.members?.toMutableList()?.apply {
                                        remove(removeItem)
                                    }
                                    teamUserInfo.teamInfo?.members = memberCopy
                                    PrefsStore.factory.getInstance(App.application)?.teamUserInfo = teamUserInfo
                                }
                            } ?: run {
                            Toast.makeText(context, R.string.team_remove_member_error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {
                        Toast.makeText(context, R.string.team_remove_member_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .launchIn(lifecycleScope)
        // Paired with unregister in onDestroy, so the @Subscribe methods receive events for as
        // long as the flows are collected.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Analytics.d("team_manager_page_show")
    }

    /**
     * The collectors from onCreate are already running when this is called, so any emission the
     * refresh causes reaches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.refreshTeam()
    }

    /**
     * Called for this fragment's own PhotoUpdateEvent posts as well as other senders' posts. It
     * only refreshes when needsRefresh is set.
     */
    @Subscribe
    fun updateTeamInfo(event: PhotoUpdateEvent) {
        if (event.needsRefresh) {
            viewModel.refreshTeam()
        }
    }

    /**
     * A CaptionHolder with a null title is ignored. Otherwise the adapter's team name is updated
     * without a refresh.
     */
    @Subscribe
    fun updateTeamNameHolder(updateTeamNameHolder: CaptionHolder) {
        updateTeamNameHolder.title?.apply {
            binding.value.recyclerView.adapter?.let { adapter ->
                (adapter as TeamMemberAdapter).updateName(this)
            }
        }
    }
}
