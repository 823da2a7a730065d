/*
 * Builds a test panel that drives the SDK's image calls through FNSDK.invoke and passes results
 * between them through the shared mEnv holder. Picking from local storage, the camera or a crop
 * stores the chosen file path under "imagePath". Uploading reads that path with "imageType" and
 * stores the returned URL under "upUrlPath", and the status check and the report then send that
 * URL. So a pick should succeed before an upload, and an upload before a check or report. Every
 * callback except the status check treats code 1 as success.
 */
package com.lanvelor.fnsdk.demo.test;

import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvelor.fnsdk.demo.FNKey;
import com.lanvelor.fnsdk.demo.FNSDK;
import com.lanvelor.fnsdk.demo.GlobalEnv;
import com.lanvelor.fnsdk.demo.ui.TestGroup;
import com.lanvelor.fnsdk.lib.sdk.FNBack;
import com.lanvelor.fnsdk.lib.sdk.FNParam;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Test_fnsdk_picture extends TestGroup {

    /**
     * Per-panel variable store keyed by fileType, imagePath, imageType and upUrlPath. The input
     * lines are bound to these keys, and the test methods read from and write to them.
     */
    private GlobalEnv.VarHolder mEnv = new GlobalEnv.VarHolder();

    public Test_fnsdk_picture() {
        setBindClass("fnsdk");
    }

    @Override
    public void onLoadUI(LinearLayout layout) {
        // Each action string passed to addInputLine or addButton matches a private test_ method
        // below. bindVar ties the line to the given mEnv key, which those methods read with
        // mEnv.get.
        addPanelStart("图片相关");

        // 本地选图
        addInputLine("fileType", "本地选图", "test_pickImageFromLocal").setInputHint("0所有 1图片 2视频").setDefaultText("1").bindVar(mEnv, "fileType");

        // 拍照选图
        addButton("拍照选图", "test_pickImageFromCamera");

        // 图片裁剪
        addInputLine("imagePath", "裁剪图片", "test_pickImageFromCrop").setInputHint("图片路径").bindVar(mEnv, "imagePath");

        // 上传图片
        addInputLine("imageType", "上传图片", "test_uploadImage").setDefaultText("1").bindVar(mEnv, "imageType");
        addNextLine();
        // Bound to upUrlPath. test_uploadImage writes the returned URL here, and test_checkImage
        // and test_reportIllegalImage read it.
        addInputLine("上传图片返回url").bindVar(mEnv, "upUrlPath");
        // 查询图片审核状态
        addButton("查询图片审核状态", "test_checkImage");

        // 举报图片
        addButton("举报图片", "test_reportIllegalImage");

        addButton("保存图片","test_saveImageToLocal");

        addPanelEnd();
    }

    /**
     * Asks the SDK to save an inline image. Every value goes in as a string, including the
     * permission flag and dataType, and the image itself is a base64 data URI under imageData.
     */
    private void test_saveImageToLocal(){
        FNParam param = new FNParam();
        param.put("needCheckPermission","true");
        param.put("dataType","3");
        String data= "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAIwAAACMCAMAAACZHrEMAAAAdVBMVEUAAADNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQLNAQK6WVQDAAAAJnRSTlMAzWbuBN1W9XfjSQldHST5FMOXiGu8ORDVUICPNKVxr0KrnLQtn6Z2/UAAAAaJSURBVHja7NXZcqMwEAXQSySjiNVg4njPeKn7/584KYopG6MWGOO8TM4jRbVa3ZIav379p3QWVdtjsbLKMFd2FhTH7SHKNH5ampSBoZMpFusUPyVel5Y97CmM8XJx+GU4iPl6cT67UvEB6rTDi+gw4MOCRGN6urIcxVYxpqXfLEezbxoTila8kSv2UjlvrCJMJT2zZb9lr+2eLecUU9AHw7Zlxl7Zkm3mMEVZis4FAT7Y4wMIOt+eLk6ieK8CQvYIgYr31BrP0Cd2mBjQll5WA7FhRxk/0aKAXSW+bei1wbeSXcHoVu0sHS51mvSql7zQwe4wSmToUKB2pscZtYIOJsIICZ2SJlN6RL4IeYiHVXRSMWp6RtFMoxYr4apNlAsXaLxT9I7Ggm7Joz0SZGjMcwryORoZOUFt1p6X9Z89BXs05Jc6jzDY0lCwvvmJguWATZkdBkqt52W9WtFphSstR0oxiA4o2Qw44xVubCgpNIY4UZK3tvNp6GA+W0XOKTkNu0iiI1pKOpRoOVKUoFemKPqDlos4uq4iilTvsdEFRTPcKcTRdTXj+GNzoOwwoKPJIwEreKWGIjPHnVhJo+tq7ovob9SZsr+kmNt6gjAQBsPBYOETD1SkglJszfs/Yi+XGiZZdW4rTcTNzr+5G4/eGwqMx90xowGiwaA1HjWqS2jDYQPJO8ckZoEjqktIHNNxDacuQKow6pfyv3LBs0m4NOURVBeXOT4CsoHO6nNGdQkH7QvnF8OdleQj6oJOjRnVx7oAewOMcFChU2tTXxJ+BCjhnL73NQcXIOMjuBJ1EXnmAgzPllmjsNnVIM2TR6MqwvMqsitEXcTGPdc0bGReZe6gLnCeph5HpUJQPu3L0pvoV+I2ySSgLm0PKyqQDM+rTCqdFFkHXzycJZ5XmSojdQm7VYBHjXw45iL55ZvkczCC+g6az55mKGguJJ/feX2U5i2sY7rZMsVpWT77fyfnsviZjLFYMpzhSwr01hphkiLTBpQeJcnz6kgnOM9npbpd3vKpUMoyD3zwNl9GiiPoqgRmeCKjlM9SXcsbDZCQieuUqaBb81DQSZhgBjCxnk9NfG9V93EHju/1GhlgMkS/33yD8yhg4W/AWXWL0vsq3URud3ic61Wj89ERtSwj3yLAEeIYnhN/753iQ3sv69JyvOVpBfxoNGllmbmrkAYzkJ4snqoaz+KRDPWyLQssclnGEwSnS97yWdGC41etper6a4JIFr+KjW9mhLyeUJzbwpbjuT/+M5WwDNnyCiKJi6f4a+dscNwGgSgMBezEoY5/Yjve1KmbrLj/ESs1at3K+2awgLTq7neBsRKYx7wZYBew0eA8jdRS8nWrzt5kZLf2DiYipZlqPUQtz0xR0HuZEo2X2XXdvYHl5GAizkV3pIP8J08g09NC2YNyE0mPhSF4K/bGyKkEYaD0dJ7mhYTZFR+uTqQNZjhJxmpp5ZqM3v35AYRBatmS2sZDhWsY32kiNDJMLXUOrFYcJh98UuvkZ8XmmlxUNeuWnJBG8gZGDaKh8tay2iahRrJqaeny1qLkicO4V5+Gm/TqJmSkJdJ6eE4XICi8Woo++5OBNItKjzBKA40MVssG5fHeyzJtNraGsvZ3CtJgHL28gztYBOCTcbiZsl73Gmgkkh7rMB1rxSpNHU5fwDaD0lNvtvpfyKmIbFUU8GEMUhNeLSu5MFONjG9AtKBatsw4Y8h+KlYaiZigePFqOfxEU8dpg6QYqWXhaCa6aVZSJ7Ar1Mg1J6SRvFpeyc5mtm5ifXUMchEvghPVNJuBhbAykewnDr24mJiCaJpJ0mbsRQJwmZCR7ooVT8Iukxmwi3WcxVOYj8sPg0dW8uh/FJ6SrNm+pipFXPDQW8+3fE0lElOZZedyA2ByEEkZ5OMvqLxG4zotEqI7vxlGXQM9ickEfBU4TtmKQFjnel/5D5ruRCJ22GjH7TsrkmDBARAPJ6dLxfMRbRE8tp0qFffKoVSGU3VQKua3h3rdNOqfJBVXBq8AfpXJIUHidcdxaz83firWHf0t/NcYGQ2DvoXHujTkY8Blq8ioPuAaWmRMGXBBLzJ1QK443FxUWh16qTMaqghO4LWLRPc50kXgcJSNpG53F8xUxbw8HsTDKfsnrtWbXzXsX39w4IymK5//FEM3apGIL82mnaUacEPx/3u+4wdDdtuzC+VSHMSzKPGTL6q72JBcG/4YjnNqf348hiM++OCd8h1khUHkbQqjsAAAAABJRU5ErkJggg==";
        param.put("imageData",data);
        param.put("savePath","");
        FNSDK.invoke("saveImageToLocal",param,new FNBack(){
            @Override
            public void onBack(int code, String msg, FNParam data) {
                // On success the toast shows the savePath read from the result, not the one put in
                // the request.
                if(code == 1){
                    String path = data.get("savePath");
                    Toast.makeText(getActivity(), "保存成功:"+path, Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Requests a camera capture into a timestamped JPEG under the public DCIM/Camera directory. On
     * success it stores the resulting path as imagePath for a later crop or upload.
     */
    private void test_pickImageFromCamera() {
        String destPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera";
        // The yyyyMMdd_HHmmss pattern has one-second resolution, so two captures started in the
        // same second ask for the same file name.
        String fileDate = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String outputPath = destPath + "/" + fileDate + ".jpg";
        FNParam param = new FNParam();
        param.put("outputPath", outputPath);
        FNSDK.invoke("pickImageFromCamera", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (code == 1) {
                    // Takes the path the SDK reports back rather than reusing the requested one.
                    String outputPath = data.get("outputPath");
                    mEnv.put("imagePath", outputPath);

                } else {
                    // Any non-1 code only shows a toast and leaves imagePath as it was.
                    Toast.makeText(getActivity(), "选择取消", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Reports the image at upUrlPath, which normally comes from test_uploadImage. The uid is read
     * from the global environment, not from this panel's mEnv, and type and reason are fixed test
     * values.
     */
    private void test_reportIllegalImage() {
        FNParam param = new FNParam();
        param.put("uid", GlobalEnv.get(FNKey.FNKEY_uid));
        param.put("imageUrl", mEnv.get("upUrlPath"));
        param.put("type", "1");
        param.put("reason", "test");
        FNSDK.invoke("reportIllegalImage", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (code == 1) {
                    Toast.makeText(getActivity(), "举报成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "举报失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Crops the current imagePath into a fixed output file, passing aspectW "1" and aspectH "2".
     * On success the cropped path replaces imagePath, so a following upload sends the cropped
     * file. Any other code leaves imagePath untouched.
     */
    private void test_pickImageFromCrop() {
        FNParam params = new FNParam();
        params.put("inputPath", mEnv.get("imagePath"));
        params.put("outputPath", "/storage/emulated/0/UnityImage/Cut/1645780331.jpg");
        params.put("aspectW", "1");
        params.put("aspectH", "2");
        FNSDK.invoke("pickImageFromCrop", params, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (code == 1) {
                    String outputPath = data.get("outputPath");
                    mEnv.put("imagePath", outputPath);
                }
            }
        });
    }

    /**
     * Opens the local picker with the fileType typed into the panel; the hint lists 0, 1 and 2,
     * and the default is 1. On code 1 it stores the picked outputPath as imagePath.
     */
    private void test_pickImageFromLocal() {
        FNParam param = new FNParam();
        param.put("fileType", mEnv.get("fileType"));
        FNSDK.invoke("pickImageFromLocal", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (1 == code) {
                    String outputPath = data.get("outputPath");
                    mEnv.put("imagePath", outputPath);
                }
            }
        });
    }

    /**
     * Uploads the file at imagePath with the chosen imageType, which defaults to "1". On code 1
     * the returned url becomes upUrlPath. On failure the previous URL stays.
     */
    private void test_uploadImage() {
        FNParam param = new FNParam();
        param.put("imagePath", mEnv.get("imagePath"));
        param.put("imageType", mEnv.get("imageType"));
        FNSDK.invoke("uploadImage", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                if (code == 1) {
                    String url = data.get("url");
                    mEnv.put("upUrlPath", url);
                }
            }
        });
    }

    /**
     * Queries the review state of upUrlPath. The callback reads state and imageUrl straight from
     * the result without looking at code.
     */
    private void test_checkImage() {
        FNParam param = new FNParam();
        param.put("imageUrl", mEnv.get("upUrlPath"));
        FNSDK.invoke("checkImage", param, new FNBack() {
            @Override
            public void onBack(int code, String msg, FNParam data) {
                String state = data.get("state");
                String imageUrl = data.get("imageUrl");
                // The null test must come first, because the later state.equals calls would throw
                // a NullPointerException when the result has no state.
                if (state == null) {

                } else if (state.equals("1")) {

                } else if (state.equals("0")) {

                } else if (state.equals("-1")) {

                } else if (state.equals("-2")) {

                } else if (state.equals("-3")) {

                }
            }
        });
    }

}
