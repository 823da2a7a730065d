/*
 * Sits between CodeManager and CodeModel: it copies the activation and gift settings from the
 * platform init JSON into the model's two CodeConfig objects and issues four GET requests, each
 * carrying the game id, a device value and the common header. Each request wraps the caller's
 * callback in a response callback and that in an HTTP callback, so results travel from the HTTP
 * callback through the response callback to the caller. The config getters hand out the model's
 * own objects.
 */
package com.brivino.sdk.code;

import com.brivino.sdk.core.GtsCore;
import com.brivino.sdk.core.InitManager;
import com.brivino.sdk.core.mvp.interfaces.IBaseView;
import com.brivino.sdk.core.mvp.model.CommonApiHelper;
import com.brivino.sdk.core.mvp.presenter.AbstractPresenter;

import java.util.HashMap;

import org.json.JSONObject;

public final class CodePresenter extends AbstractPresenter<CodeView, CodeModel> implements CodePresenterContract {

    public CodePresenter(CodeView view) {
        super(view);
    }

    /**
     * Exposes the presenter's view to code that only holds the presenter.
     */
    public static IBaseView viewOf(CodePresenter presenter) {
        return presenter.view;
    }

    @Override
    public CodeModel initModel() {
        return new CodeModel(this);
    }

    /**
     * 从初始化数据中读取激活码和礼包码的配置
     */
    public void loadConfig() {
        CodeModel model = this.model;
        // One try covers both sections: a missing activationCodeConfig throws from getJSONObject
        // and leaves the gift config unread too, while a missing single key just yields
        // optString's "" or optInt's 0.
        try {
            JSONObject dataJson = InitManager.getInstance().getInitData().platform.dataJson;
            CodeConfig activationConfig = model.activationConfig;
            JSONObject activationJson = dataJson.getJSONObject("activationCodeConfig");
            activationConfig.popContent = activationJson.optString("popContent");
            activationConfig.btnState = activationJson.optInt("btnState");
            activationConfig.btnContent = activationJson.optString("btnContent");
            activationConfig.btnLink = activationJson.optString("btnLink");
            activationConfig.btnKb = activationJson.optString("btnKb");
            // A state of 0 from a missing key makes CodeManager reject the activation dialog and
            // device check with 210001.
            activationConfig.state = activationJson.optInt("state");
            CodeConfig giftConfig = model.giftConfig;
            JSONObject giftJson = dataJson.getJSONObject("giftCodeConfig");
            giftConfig.popContent = giftJson.optString("popContent");
            giftConfig.btnState = giftJson.optInt("btnState");
            giftConfig.btnContent = giftJson.optString("btnContent");
            giftConfig.btnLink = giftJson.optString("btnLink");
            giftConfig.btnKb = giftJson.optString("btnKb");
            giftConfig.state = giftJson.optInt("state");
        } catch (Exception e) {
            // The failure is only printed; each config keeps whatever fields were set before the
            // exception.
            e.printStackTrace();
        }
    }

    public CodeConfig getActivationConfig() {
        // Returns the model's instance itself, so changes made through it are seen by every
        // caller.
        return model.activationConfig;
    }

    public CodeConfig getGiftConfig() {
        return model.giftConfig;
    }

    public void requestActivationSwitch(String code, DeviceCheckCallback callback) {
        // The value named code is sent as the device parameter; CodeManager passes a uid or device
        // id here.
        SwitchResponseCallback responseCallback = new SwitchResponseCallback(this, callback);
        String gameId = GtsCore.options.getGameId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("device", code);
        // This is the only request whose HTTP callback also receives the model.
        model.api.requestGet("/platform/activationCode/switch", map, CommonApiHelper.getCommonHeader(), new ActivationSwitchHttpCallback(model, responseCallback));
    }

    public void requestActivationUse(String uid, String code, ActivationUseCallback callback) {
        ActivationUseResponseCallback responseCallback = new ActivationUseResponseCallback(callback);
        String gameId = GtsCore.options.getGameId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        // uid travels as the device parameter, together with the code.
        map.put("device", uid);
        map.put("code", code);
        model.api.requestGet("/platform/activationCode/used", map, CommonApiHelper.getCommonHeader(), new ActivationUseHttpCallback(responseCallback));
    }

    public void requestGiftUse(String uid, String code, GiftUseCallback callback) {
        GiftUseResponseCallback responseCallback = new GiftUseResponseCallback(callback);
        String gameId = GtsCore.options.getGameId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("device", uid);
        map.put("code", code);
        model.api.requestGet("/platform/giftCode/used", map, CommonApiHelper.getCommonHeader(), new GiftUseHttpCallback(responseCallback));
    }

    public void requestGiftCodeList(String uid, GiftCodeRecordRequestCallback callback) {
        GiftCodeRecordResponseCallback responseCallback = new GiftCodeRecordResponseCallback(callback);
        String gameId = GtsCore.options.getGameId();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("device", uid);
        // Only gameId and device are sent; the record list returns through
        // GiftCodeListHttpCallback and then GiftCodeRecordResponseCallback.
        model.api.requestGet("/platform/giftCode/useList", map, CommonApiHelper.getCommonHeader(), new GiftCodeListHttpCallback(responseCallback));
    }
}
