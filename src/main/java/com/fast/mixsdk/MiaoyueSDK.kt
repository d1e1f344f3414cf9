/*
 * Connects the game-facing FastMixSDK layer to the YLAPI channel SDK. Game calls for init, login,
 * logout, pay and role reporting become YLAPI calls, and YLAPI's asynchronous callbacks come back
 * as numeric codes passed to FastMixSDK.onResult (101/102 init, 111/112 login, 121/122 pay,
 * 161/162 logout). init must run before the other methods, because it registers the callback
 * object and installs the lifecycle forwarder. Every call uses FastMixSDK's context activity.
 */
package com.fast.mixsdk

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import com.fast.mixsdk.interfaces.IActivityCallback
import com.fast.mixsdk.model.pay.FastPayParams
import com.fast.mixsdk.model.user.FastGameData
import com.fast.mixsdk.utils.FastUtils
import com.fast.mixsdk.utils.Logger
import com.fenmevel.core.YLAPI
import com.fenmevel.core.YLPayParams
import com.fenmevel.core.YLToken
import com.fenmevel.core.YLUserExtraData
import kotlin.system.exitProcess

/**
 * Holds no state of its own; all shared state lives in FastMixSDK and the YLAPI singleton.
 */
object MiaoyueSDK {

    // Logger标签
    const val TAG = "FastChannel"

    /**
     * 初始化
     */
    fun init() {
        // 初始化
        YLAPI.getInstance().initSDK(
            FastMixSDK.getInstance().context,
            bindSDKCallback()
        )

        // 绑定Activity生命周期
        FastMixSDK.getInstance().activityCallback = bindActivityLifeCycle(
            FastMixSDK.getInstance().context
        )
    }

    /**
     * 登录
     */
    fun login() {
        // Reads the current login state without showing any UI, so an existing session can be
        // reported without a new login.
        val authResult = YLAPI.getInstance().userInfo

        // If a session exists, the game gets 111 right away with the same uid/sign JSON that
        // onLoginResult builds; otherwise YLAPI opens its login UI and the outcome arrives later
        // in onLoginResult.
        handleLoginState(
            authResult,
            loggedIn = {
                FastMixSDK.getInstance().onResult(111, it)
            },
            notLogin = {
                YLAPI.getInstance().login(FastMixSDK.getInstance().context)
            }
        )
    }

    /**
     * 登出
     */
    fun logout() {
        // Returns nothing here; the outcome arrives in onLogoutResult as 161 or 162.
        YLAPI.getInstance().logout(FastMixSDK.getInstance().context)
    }

    /**
     * 支付
     */
    fun pay(payParams: FastPayParams) {
        // The game's orderID travels in attach, and a missing payback_url in extension becomes an
        // empty string.
        val params = YLPayParams()
        // 订单号
        params.attach = payParams.orderID
        // 支付回调地址
        params.cburl = payParams.extension.optString("payback_url", "")

        // The remaining fields are copied one-to-one with no conversion or validation.
        params.money = payParams.price
        params.sid = payParams.serverId
        params.servername = payParams.serverName
        params.roleid = payParams.roleId
        params.rolename = payParams.roleName
        params.roleLevel = payParams.roleLevel
        params.productid = payParams.productId
        params.productdesc = payParams.productDesc
        params.productname = payParams.productName
        params.vip = payParams.vip
        // Always sends 0, whatever the game passes.
        params.istest = 0 // 是否是测试商品

        // The result is not returned; it arrives asynchronously in onPayResult.
        YLAPI.getInstance().pay(FastMixSDK.getInstance().context, params)
    }

    /**
     * 上报数据
     */
    fun submitGameData(gameData: FastGameData) {
        Logger.i(TAG, "reportRoleInfo--> $gameData")
        val data = YLUserExtraData()
        data.setDataType(gameData.dataType)
        data.setRoleID(gameData.roleId)
        data.setRoleName(gameData.roleName)
        // The level is converted with toInt, so it must hold a value that converts to an integer.
        data.setRoleLevel(gameData.roleLevel.toInt())
        // Keeps only the first ten characters, which turns a millisecond value into seconds:
        // "1712345678901" becomes 1712345678. A null or non-numeric value gives 0.
        val createRoleTime = gameData.createRoleTime
        // 取前10位（秒）作为创建时间，无法解析时为0
        data.setRoleCreateTime(createRoleTime?.take(10)?.toLongOrNull() ?: 0L)
        data.setServerID(gameData.serverId)
        data.setServerName(gameData.serverName)
        YLAPI.getInstance().submitExtendData(FastMixSDK.getInstance().context, data)
    }

    /**
     * Bind SDK callback
     */
    private fun bindSDKCallback(): YLAPI.SDKCallBack {
        // The single callback registered at init; every asynchronous YLAPI result passes through
        // it.
        return object : YLAPI.SDKCallBack {
            // 渠道SDK 初始化回调接口
            override fun onInitResult(resultCode: Int) {
                Logger.i(TAG, "onInitResult: $resultCode")
                // Success sends 101 with the channel's protocol and privacy URLs as JSON under
                // agreement_url and private_url; any nonzero code sends 102.
                if (resultCode == 0) { // 初始化成功
                    val jsonData = FastUtils.createJsonDataFormHashMap(HashMap<String, Any>().apply {
                        put("agreement_url", YLAPI.getInstance().protocol)
                        put("private_url", YLAPI.getInstance().privacy)
                    })
                    Logger.i(TAG, "Init Suc: $jsonData")
                    FastMixSDK.getInstance().onResult(101, jsonData)
                } else {
                    FastMixSDK.getInstance().onResult(102, "miaoyue sdk init failed")
                }
            }

            // 渠道SDK 登录回调接口
            override fun onLoginResult(authResult: YLToken?) {
                // A null token and a nonzero code both send 112 and differ only in the message
                // text.
                if (authResult == null) {
                    Logger.e(TAG, "'YLToken' is null")
                    FastMixSDK.getInstance().onResult(112, "miaoyue sdk internal error")
                    return
                }
                if (authResult.code != 0) {
                    FastMixSDK.getInstance().onResult(112, "Login fail, Please retry")
                } else {
                    Logger.i(TAG, "onLoginResult userid: ${authResult.getUserID()}")

                    // Builds the same uid/sign JSON shape as handleLoginState, so the game handles
                    // fresh and existing logins the same way.
                    val userId = authResult.getUserID()
                    val jsonData = FastUtils.createJsonDataFormHashMap(HashMap<String, Any>().apply {
                        put("uid", userId)
                        put("sign", authResult.getSign())
                    })
                    FastMixSDK.getInstance().onResult(111, jsonData)
                }
            }

            // 渠道SDK 注销回调接口
            override fun onLogoutResult(resultCode: Int) {
                // Codes 0 and 10 both count as success; every other code sends 162.
                if (resultCode != 0 && resultCode != 10) {
                    FastMixSDK.getInstance().onResult(162, "Logout Failed")
                } else {
                    FastMixSDK.getInstance().onResult(161, "Logout Success")
                }
            }

            // 渠道SDK 支付回调接口
            override fun onPayResult(result: Int) {
                // Success maps to 121. Failure and cancel both map to 122 and differ only in the
                // message. Any other code sends nothing, so the game gets no reply.
                when (result) {
                    -153 -> { // 支付成功
                        FastMixSDK.getInstance().onResult(121, "Pay Success")
                    }

                    -150 -> { // 支付失败
                        FastMixSDK.getInstance().onResult(122, "Pay Fail")
                    }

                    -152 -> { // 支付取消
                        FastMixSDK.getInstance().onResult(122, "Pay Cancel")
                    }

                    else -> {}
                }
            }

            // 渠道SDK 退出回调接口
            override fun onExit() {
                // Finishes the activity and ends the process with status 0 without sending any
                // result code to the game.
                Log.w(TAG, "Channel invoke exit")
                FastMixSDK.getInstance().context.finish()
                exitProcess(0)
            }

        }
    }

    /**
     * Handle not login state
     * @param authResult login state
     * @param loggedIn if logged in
     * @param notLogin if not login
     */
    private fun handleLoginState(
        authResult: YLToken?,
        loggedIn: (data: String) -> Unit,
        notLogin: () -> Unit
    ) {
        // A null token and a nonzero code are both treated as "not logged in" and trigger the
        // login UI, not an error.
        if (authResult == null) {
            Logger.i(TAG, "'YLToken' is null, Not Logged in")
            notLogin()
            return
        }

        if (authResult.code != 0) { //未登录
            Logger.i(TAG, "Not Logged in")
            notLogin()
            return
        }

        Logger.i(TAG, "handleLoginState userid: ${authResult.getUserID()}")

        val userID = authResult.getUserID()
        // Signs the uid so the server side can verify the login.
        val jsonData = FastUtils.createJsonDataFormHashMap(HashMap<String, Any>().apply {
            put("uid", userID)
            put("sign", authResult.getSign())
        })
        loggedIn(jsonData)
    }

    /**
     * Captures the activity passed at init, so later forwarded calls target that instance even if
     * FastMixSDK's context changes.
     */
    private fun bindActivityLifeCycle(activity: Activity): IActivityCallback {
        return object : IActivityCallback {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                YLAPI.getInstance().onActivityResult(activity, requestCode, resultCode, data)
            }

            override fun onCreate(savedInstanceState: Bundle?) {
                YLAPI.getInstance().onCreate(activity)
            }

            override fun onStart() {
                YLAPI.getInstance().onStart(activity)
            }

            override fun onPause() {
                YLAPI.getInstance().onPause(activity)
            }

            override fun onResume() {
                YLAPI.getInstance().onResume(activity)
            }

            override fun onNewIntent(intent: Intent?) {
                YLAPI.getInstance().onNewIntent(activity, intent)
            }

            override fun onStop() {
                YLAPI.getInstance().onStop(activity)
            }

            override fun onDestroy() {
                YLAPI.getInstance().onDestroy(activity)
            }

            override fun onRestart() {
                YLAPI.getInstance().onRestart(activity)
            }

            /**
             * Back presses are not forwarded to YLAPI.
             */
            override fun onBackPressed() {
            }

            /**
             * Focus changes are not forwarded to YLAPI either.
             */
            override fun onWindowFocusChanged(hasFocus: Boolean) {
            }

            override fun onRequestPermissionsResult(
                requestCode: Int,
                permissions: Array<out String>?,
                grantResults: IntArray?
            ) {
                // Passes permission results through so YLAPI can finish any permission request it
                // started.
                YLAPI.getInstance()
                    .onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
            }

            override fun onConfigurationChanged(newConfig: Configuration?) {
                // Configuration changes go to YLAPI with the captured activity.
                YLAPI.getInstance().onConfigurationChanged(activity, newConfig)
            }
        }
    }
}
