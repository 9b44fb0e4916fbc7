/*
 * Keeps the set of users bound to one scale device as local DeviceSubUser records and mirrors that
 * set to a server. queryLocalBoundRecords reads the records and queryDeviceUsers turns them into
 * User objects, seeding default users when none exist and pruning records whose user is gone.
 * Results reach observers through deviceUserList and addableUserList. Add and delete operations
 * write the local database first, then call the server, and save any returned records with their
 * server ids. queryNetDeviceUser reconciles both sides; init must run before the operations that
 * take no ids, since they read the stored deviceId and appUserId.
 */
package zalvotia.net.eightscale.viewmodel

import zalvotia.net.eightscale.Bean.DeviceUserInfo
import zalvotia.net.eightscale.Bean.DeviceUserItem
import zalvotia.net.eightscale.Utils.toDeviceUser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.normevik.greendaolib.bean.DeviceSubUser
import com.normevik.greendaolib.bean.User
import com.normevik.greendaolib.db.DBDeviceUserHelper
import com.normevik.greendaolib.db.DBHelper
import com.normevik.httplib.OnHttpListener
import com.normevik.httplib.device.deviceUser.DeviceSubuserHttpUtils
import com.normevik.httplib.device.deviceUser.HttpDeviceSubUser
import com.normevik.httplib.device.deviceUser.ResqAddDeviceSubuserBean
import com.normevik.httplib.device.deviceUser.ResqDeviceSubuserListBean
import com.normevik.modulebase.utils.SingleLiveData

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 秤设备用户列表查询和设置.
 */
class DeviceUserListViewModel : ViewModel() {

    /**
     * 秤设备绑定用户id
     */
    private var appUserId: Long = 0

    /**
     * 设备id
     */
    private var deviceId: Long = 0

    /**
     * Current bound users for display. loadAddableUsers and addDeviceUsers read its value to
     * decide which ids are already bound, so their result depends on a previous loadDeviceUsers
     * having posted a list.
     */
    val deviceUserList = SingleLiveData<List<DeviceUserItem>>()
    /**
     * Users from allUserList whose subUserId is not in deviceUserList.
     */
    val addableUserList = SingleLiveData<List<DeviceUserItem>>()

    //所有的用户
    val allUserList: MutableList<User> = mutableListOf()

    /**
     * Each change publishes a new Set instead of mutating the old one, so observers receive a
     * distinct value.
     */
    private val _selectedIds = MutableLiveData<Set<Long>>(emptySet())
    val selectedIds: LiveData<Set<Long>> = _selectedIds

    private val dbHelper: DBHelper by lazy { DBHelper.getInstance() }
    internal val dbDeviceUserHelper: DBDeviceUserHelper by lazy { dbHelper.dbDeviceUserHelper }

    //上一次同步的成员列表
    private var lastSyncDeviceUserList: List<DeviceUserInfo> = emptyList()

    //正在更新用户
    val showLoadingData:SingleLiveData<Boolean> by lazy{
        SingleLiveData()
    }

    /**
     * Stores the ids used by loadDeviceUsers, deleteDeviceUsers, addDeviceUsers and the
     * one-argument createDeviceSubUser. Both stay 0 until this is called.
     */
    fun init(deviceId: Long, appUserId: Long) {
        this.deviceId = deviceId
        this.appUserId = appUserId
    }

    /**
     * Works on a copy. For example, toggling 5 in {3, 5} publishes {3}, and toggling 7 publishes
     * {3, 5, 7}.
     */
    fun toggleSelection(subUserId: Long) {
        val current = _selectedIds.value.orEmpty().toMutableSet()
        if (current.contains(subUserId)) current.remove(subUserId) else current.add(subUserId)
        _selectedIds.value = current
    }

    fun clearSelection() {
        _selectedIds.value = emptySet()
    }

    fun getSelectedIdList(): List<Long> = _selectedIds.value.orEmpty().toList()

    /**
     * Refreshes allUserList from the database, then posts the bound users. queryDeviceUsers may
     * insert default records or delete stale ones, so this call can write to the database.
     */
    fun loadDeviceUsers() {
        viewModelScope.launch {
            allUserList.clear()
            allUserList.addAll(loadAllUsers())
            deviceUserList.postValue(toDeviceUserItemList(queryDeviceUsers(deviceId, appUserId)))
        }
    }

    /**
     * Numbers the users in queryDeviceUsers order, with the flag=1 user first, and caches the list
     * for resolveSortId.
     */
    fun buildDeviceUserInfoForSync(deviceId: Long, appUserId: Long): List<DeviceUserInfo> {
        lastSyncDeviceUserList = toDeviceUserInfoList(queryDeviceUsers(deviceId, appUserId))
        return lastSyncDeviceUserList
    }

    fun resolveSortId(
        subUserId: Long,
        deviceId: Long,
        appUserId: Long
    ): Int {
        // The cache is rebuilt only when it is empty. Otherwise the passed ids are not used.
        val list = lastSyncDeviceUserList.ifEmpty {
            buildDeviceUserInfoForSync(deviceId, appUserId)
        }
        // For example, with three cached users a bound id returns its serialNo, and an unknown id
        // returns 4.
        return list.firstOrNull { it.subUserId == subUserId }?.serialNo ?: (list.size + 1)
    }

    fun deleteDeviceUsers(subUserIds: List<Long>) {
        viewModelScope.launch {
            clearSelection()
            // Reads up to MAX_DEVICE_USER_COUNT records for the stored device and keeps only the
            // requested users.
            val deleteList = dbDeviceUserHelper.queryDeviceSubUsers(deviceId, appUserId, MAX_DEVICE_USER_COUNT)
                .filter { subUserIds.contains(it.subUserId) }

            dbDeviceUserHelper.deleteDeviceSubusers(deleteList)

            // Only records that carry a server id are sent for remote deletion. Records never
            // uploaded are removed locally only.
            val deleteIds =deleteList.mapNotNull {
                it.id
            }
            //删除网络的
            deleteDeviceUsersToNet(appUserId, deleteIds.toLongArray())
            // Reloads right after the delete request is issued, without waiting for its callback.
            loadDeviceUsers()
        }
    }

    fun loadAddableUsers() {
        viewModelScope.launch {
            // If loadDeviceUsers has not yet filled allUserList, an empty list is posted.
            val existingIds = deviceUserList.value.orEmpty().map { it.subUserId }.toSet()
            val addableList = allUserList.filter { it.subUserId !in existingIds }
            addableUserList.postValue(toDeviceUserItemList(addableList))
        }
    }

    /**
     * 批量添加用户设备
     */
    fun addDeviceUsers(subUserIds: List<Long>) {
        // The flag is set before the coroutine starts. It is cleared only in the
        // addDeviceUsersToNet callback, which runs on both success and failure.
        showLoadingData.postValue(true)
        viewModelScope.launch {
            delay(500)
            val existingIds = deviceUserList.value.orEmpty().map { it.subUserId }.toSet()
            // Ids that are already bound are skipped locally. For example, with bound {1, 2} and a
            // request for [2, 3], only a record for 3 is created.
            val needAdd = subUserIds.filter { it !in existingIds }
            val newItems = needAdd.map { subUserId ->
                createDeviceSubUser(subUserId)
            }

            dbDeviceUserHelper.addDeviceSubusers(newItems)

            // The full requested list, including already-bound ids, goes to the server. Returned
            // records are saved with their server ids before the list is reloaded.
            addDeviceUsersToNet(deviceId, appUserId, subUserIds.toLongArray()){
                showLoadingData.postValue(false)
                loadDeviceUsers()
            }
        }
    }

    /**
     *  其他设备添加某个用户，直接添加到本地并上传
     */
    fun addNewDeviceUserByOther(deviceId: Long, appUserId: Long, subUserId: Long){
        // Uses the passed ids rather than the stored ones. deviceUserList is not refreshed here.
        viewModelScope.launch {
            val newItems = createDeviceSubUser(deviceId, appUserId, subUserId)
            dbDeviceUserHelper.addDeviceSubuser(newItems)

            addDeviceUsersToNet(deviceId, appUserId, longArrayOf(subUserId))

        }
    }

    /**
     *  其他设备移除某个用户
     */
    fun deleteDeviceUserByOther(deviceId: Long, appUserId: Long, subUserId: Long){
        viewModelScope.launch {
            // Finds the record for the given user among this device's local records. When there is
            // none, nothing happens.
            val deleteList = dbDeviceUserHelper.queryDeviceSubUsers(deviceId, appUserId, MAX_DEVICE_USER_COUNT)
            val deleteItem = deleteList.firstOrNull {
                it.subUserId == subUserId
            }

            if(deleteItem!=null){
                // Deletes by the buildKey key. The server is called only when the record has a
                // server id.
                dbDeviceUserHelper.deleteDeviceSubuser(deleteItem.key)

                deleteItem.id?.let {
                    //删除网络的
                    deleteDeviceUsersToNet(appUserId, longArrayOf(it))
                }
            }
        }
    }

    /**
     * 查询秤绑定的用户关系本地数据.
     * [appUserId] 秤设备绑定用户id.
     *
     * 秤查询的用户通过flag=1的方式优先级最高.
     * 本地没有绑定记录时加载默认用户.
     */
    fun queryDeviceUsers(deviceId: Long, appUserId: Long):List<User>{
        // Records arrive ordered by server id, with not-yet-uploaded ones last.
        val deviceSubuserList = queryLocalBoundRecords(deviceId, appUserId)
        // With no records, the default users are loaded and also saved as records. In both
        // branches, the final stable sort moves flag=1 users to the front and keeps the others in
        // order.
        val deviceUserList = if (deviceSubuserList.isEmpty()) {
            loadDefaultDeviceUsers(deviceId, appUserId)
        }else{
            val list = mutableListOf<User>()
            val removeList = mutableListOf<DeviceSubUser>()
            deviceSubuserList.forEach {
                // Users that no longer exist are collected and their records are deleted after the
                // loop. They are not removed during iteration.
                val findUserId = dbHelper.findUserId(it.subUserId)
                if (findUserId != null) {
                    list.add(findUserId)
                }else{
                    // 顺便删除掉
                    removeList.add(it)
                }
            }

            if(removeList.isNotEmpty()){
                dbDeviceUserHelper.deleteDeviceSubusers(removeList)
            }
            list
        }

        //自己(flag=1)排在第一位
        return deviceUserList.sortedWith(compareBy { if (it.userFlag == 1) 0 else 1 })
    }

    /**
     * 加载所有用户
     */
    private fun loadAllUsers(): List<User> {
        // A null result from findUser becomes an empty list.
        return dbHelper.findUser() ?: emptyList()
    }

    /**
     * 加载默认的用户.
     */
    private fun loadDefaultDeviceUsers(deviceId: Long,appUserId: Long): List<User> {
        // The main user comes first, then the other users in stored order, up to
        // MAX_DEVICE_USER_COUNT in total. For example, a main user plus 10 others gives the main
        // user and the first 7 others. Saving the records makes the next query take the non-empty
        // branch.
        val users = loadAllUsers()
        if (users.isEmpty()) return emptyList()

        val mainUser = dbHelper.findUserMain()

        val result = mutableListOf<User>()
        mainUser?.let(result::add)

        users.asSequence()
            .filter { mainUser == null || it.subUserId != mainUser.subUserId }
            .take(MAX_DEVICE_USER_COUNT - result.size)
            .forEach(result::add)


        if (result.isNotEmpty()) {
            val records = result.map {
                createDeviceSubUser(deviceId,appUserId,it.subUserId)
            }
            dbDeviceUserHelper.addDeviceSubusers(records)
        }

        return result
    }


    /**
     * 转换成展示的bean
     */
    private fun User.toDeviceUserItem(): DeviceUserItem =
        DeviceUserItem(
            subUserId = subUserId,
            nickname = nickname.orEmpty(),
            photo = photo,
            sex = sex,
            birthday = birthday,
            isPrimary = userFlag == 1
        )

    private fun toDeviceUserItemList(users: List<User>): List<DeviceUserItem> =
        users.map { it.toDeviceUserItem() }

    /**
     * serialNo is 1-based. For example, the third user gets 3.
     */
    private fun toDeviceUserInfoList(users: List<User>): List<DeviceUserInfo> =
        users.mapIndexed { index, user ->
            user.toDeviceUser().apply {
                serialNo = index + 1
            }
        }


    /**
     * Uses the ids stored by init.
     */
    private fun createDeviceSubUser(subUserId: Long): DeviceSubUser =
        createDeviceSubUser(deviceId, appUserId, subUserId)

    /**
     * The key depends only on deviceId and subUserId, so the same user on the same device always
     * gets the same key. createTime comes from the local clock, and id is not set here.
     */
    private fun createDeviceSubUser(
        deviceId: Long,
        appUserId: Long,
        subUserId: Long
    ): DeviceSubUser =
        DeviceSubUser(buildKey(deviceId, subUserId)).apply {
            this.appUserId = appUserId
            this.deviceId = deviceId
            this.subUserId = subUserId
            createTime = System.currentTimeMillis()
        }

    /**
     * Copies the server id and createTime. The key is built in the same format as for a locally
     * created record of the same device and user.
     */
    internal fun HttpDeviceSubUser.toLocalBean(): DeviceSubUser =
        DeviceSubUser(buildKey(deviceId, subUserId)).apply {
            this.appUserId = this@toLocalBean.appUserId
            this.deviceId = this@toLocalBean.deviceId
            this.subUserId = this@toLocalBean.subUserId
            this.createTime = this@toLocalBean.createTime
            this.id = this@toLocalBean.id
        }


    /**
     * 查询用户绑定的秤
     */
    fun queryNetDeviceUser(deviceId: Long, appUserId: Long){
        // A null or empty remote list causes the local users to be uploaded; otherwise the lists
        // are reconciled. A failed request is ignored.
        viewModelScope.launch {
            DeviceSubuserHttpUtils.queryDeviceUser(appUserId, deviceId,
                object : OnHttpListener<ResqDeviceSubuserListBean> {
                    override fun onSuccess(data: ResqDeviceSubuserListBean?) {
                        //获取到用户设备列表
                        val list = data?.data?.list

                        if(list!=null){

                            //远程没有成员时，上传本地的成员
                            if(list.isEmpty()){
                               queryLocalUserDataAndUpload(deviceId, appUserId)
                            }else{
                                checkSaveToLocal(deviceId, appUserId, list)
                            }
                        }else{
                            queryLocalUserDataAndUpload(deviceId, appUserId)
                        }
                    }

                    override fun onFailed(data: ResqDeviceSubuserListBean?) {
                    }

                })
        }
    }

    /**
     * 检查一下是否这部分的数据与网络一致，如果一致就保存一下id，不改变用户的排序
     * 如果不一致，以网络数据覆盖本地
     */
    internal fun checkSaveToLocal(
        deviceId: Long,
        appUserId: Long,
        list: List<HttpDeviceSubUser>
    ) {
        val localBoundRecords = queryLocalBoundRecords(deviceId, appUserId)
        // With nothing stored locally, the remote records are saved as they are.
        if(localBoundRecords.isEmpty()){
            val boundRecords = list.map { it.toLocalBean() }
            dbDeviceUserHelper.addDeviceSubusers(boundRecords)
        }else{

            //本地存在的id
            val localBoundRecordsIds = localBoundRecords.map {
                it.subUserId
            }.toSet()

            //网络存在的id
            val remoteBindIds = list.map {
                it.subUserId
            }.toSet()

            // Only the sets of subUserIds are compared, so order and duplicates do not matter. For
            // example, local {1, 2} and remote {2, 1} keep local records and only sync ids, while
            // local {1, 2} and remote {1, 3} replace the local records with remote ones.
            val setLocal = localBoundRecordsIds.toSet()
            val setRemote = remoteBindIds.toSet()

            // 比较是否包含相同的元素
            if (setLocal == setRemote) {
                syncLocalIdsFromRemote(localBoundRecords, list)
            } else {
                dbDeviceUserHelper.deleteDeviceSubusers(localBoundRecords)

                //以网络的数据保存到本地
                val boundRecords = list.map { it.toLocalBean() }
                dbDeviceUserHelper.addDeviceSubusers(boundRecords)

            }

        }
    }

    /**
     * 以本地为准，将远程id写到本地记录中
     *
     */
    private fun syncLocalIdsFromRemote(localRecords: List<DeviceSubUser>,remoteList: List<HttpDeviceSubUser>){
        // If the remote list repeats a subUserId, associateBy keeps the last entry.
        val remoteMap = remoteList.associateBy { it.subUserId }
        val updatedList = localRecords.mapNotNull { local ->
            val remote = remoteMap[local.subUserId]
            // Only records whose id differs take the server id and createTime. Matching records
            // are left out of the write.
            if (remote != null && (local.id != remote.id)) {
                local.apply {
                    id = remote.id
                    createTime = remote.createTime
                }
            } else {
                null
            }
        }
        if (updatedList.isNotEmpty()) {
            dbDeviceUserHelper.addDeviceSubusers(updatedList)
        }
    }

    /**
     * 查询本地绑定数据并上传到网络
     */
    internal fun queryLocalUserDataAndUpload(deviceId: Long, appUserId: Long){

        // queryDeviceUsers may seed default users, so an empty local store still uploads those
        // defaults.
        val localList: List<User> = queryDeviceUsers(deviceId, appUserId)

        val subUserList = localList.map { it.subUserId }

        addDeviceUsersToNet(deviceId, appUserId, subUserList.toLongArray())
    }

    /**
     * 添加关系
     */
    private fun addDeviceUsersToNet(
        deviceId: Long,
        appUserId: Long,
        subUserIds:LongArray,
        onComplete: (() -> Unit)? = null
    ) {
        // A success with null data stores nothing. onComplete runs after both success and failure.
        DeviceSubuserHttpUtils.addMultiUser(
            appUserId,
            deviceId,
            subUserIds,
            object : OnHttpListener<ResqAddDeviceSubuserBean> {
                override fun onSuccess(data: ResqAddDeviceSubuserBean?) {
                    data?.data?.let { result ->
                        val boundRecords = result.map { it.toLocalBean() }
                        dbDeviceUserHelper.addDeviceSubusers(boundRecords)
                    }
                    onComplete?.invoke()
                }

                override fun onFailed(data: ResqAddDeviceSubuserBean?) {
                    // 网络失败不影响本地操作
                    onComplete?.invoke()
                }
            }
        )
    }

    /**
     * 删除关系
     */
    private fun deleteDeviceUsersToNet(appUserId: Long, ids:LongArray, onComplete: (() -> Unit)? = null) {
        // An empty array completes at once without a request.
        if(ids.isEmpty()){
            onComplete?.invoke()
            return
        }

        DeviceSubuserHttpUtils.deleteMultiUser(
            appUserId,
            ids,
            object : OnHttpListener<ResqAddDeviceSubuserBean> {
                override fun onSuccess(data: ResqAddDeviceSubuserBean?) {
                    onComplete?.invoke()
                }

                // onComplete is invoked only from onSuccess.
                override fun onFailed(data: ResqAddDeviceSubuserBean?) {

                }
            }
        )
    }


    /**
     * Limited to MAX_DEVICE_USER_COUNT records and sorted by server id, with a null id sorting as
     * Long.MAX_VALUE, that is, last.
     */
    private fun queryLocalBoundRecords(deviceId: Long, appUserId: Long): List<DeviceSubUser> =
        dbDeviceUserHelper.queryDeviceSubUsers(deviceId, appUserId, MAX_DEVICE_USER_COUNT)
            .sortedBy { it.id ?: Long.MAX_VALUE }

    companion object {
        /**
         * Caps both the local record query and the number of default users.
         */
        const val MAX_DEVICE_USER_COUNT = 8

        /**
         * 查询用户在设备用户列表中的序号，不存在时返回列表大小+1
         * @param deviceUserList 设备用户列表（排序后的成员列表）
         * @param subUserId 查询的用户id
         */
        @JvmStatic
        fun resolveSortId(subUserId: Long,deviceUserList: List<DeviceUserInfo>): Int{
            // Applies the same rule as the instance resolveSortId, but only to the passed list,
            // with no cache or database access.
            return deviceUserList.find {
                it.subUserId == subUserId
            }?.serialNo ?: (deviceUserList.size + 1)
        }

        /**
         * For example, device 12 and sub user 7 give "12_7".
         */
        fun buildKey(deviceId: Long, subUserId: Long): String =
            "${deviceId}_$subUserId"
    }
}
