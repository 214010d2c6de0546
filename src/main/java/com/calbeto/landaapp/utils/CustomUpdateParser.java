/*
 * Turns the update server's JSON into an XUpdate UpdateEntity. Gson maps the text onto H5Data.
 * doLocalCompare then resets the update status to 0 when the installed app already matches the
 * server version. getParseResult builds the entity from that status: 0 means no update, any other
 * value means an update, and 2 also forces it. Both parseJson overloads share this one path.
 */
package com.calbeto.landaapp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.calbeto.landaapp.bean.H5Data;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.listener.IUpdateParseCallback;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.utils.UpdateUtils;

public class CustomUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        return getParseResult(json);
    }

    private UpdateEntity getParseResult(String json) {
        //利用Gson框架自动解析json
        Gson gson = new Gson();
        // When Gson yields no object, the method returns null instead of an entity.
        H5Data h5Data = gson.fromJson(json, H5Data.class);
        if (h5Data != null) {
            //做出是否需要更新的判断
            H5Data.DataBean dataBean = doLocalCompare(h5Data.getData());
            UpdateEntity updateEntity = new UpdateEntity();
            // Example: status 1 from the server for a newer version gives an optional update and
            // status 2 a forced one. In the content text, the literal characters
            // backslash-r-backslash-n are turned into a real line break.
            if (dataBean != null && dataBean.getUpdateStatus() != 0) {
                if (dataBean.getUpdateStatus() == 2) {
                    //强制更新
                    updateEntity.setForce(true);
                }
                // When the server omits this flag, the entity keeps its own default.
                if (h5Data.getData().getIgnorable() != null) {
                    //设置是否可忽略
                    updateEntity.setIsIgnorable(h5Data.getData().getIgnorable());
                }

                if (h5Data.getData().getAutoInstall() != null) {
                    //设置是否自动安装
                    updateEntity.setIsAutoInstall(h5Data.getData().getAutoInstall());
                } else {
                    // A missing autoInstall flag means the downloaded package is installed
                    // automatically.
                    updateEntity.setIsAutoInstall(true);
                }
                //设置是否有更新
                updateEntity.setHasUpdate(true)
                        //设置最新版本的对应的版本号
                        .setVersionCode(h5Data.getData().getVersionCode())
                        //设置最新版本的版本名称
                        .setVersionName(h5Data.getData().getVersionName())
                        //设置最新版本的更新内容
                        .setUpdateContent(h5Data.getData().getContent().replaceAll("\\\\r\\\\n", "\r\n"))
                        //设置最新版本的下载地址
                        .setDownloadUrl(h5Data.getData().getUrl());
            } else {
                //设置是否有更新
                updateEntity.setHasUpdate(false);
            }

            // A "no update" answer still returns a non-null entity with hasUpdate false.
            return updateEntity;
        }
        return null;
    }

    /**
     * Changes the bean in place and returns the same object; a missing status is treated as 0. A
     * nonzero status drops to 0 only when the server code is not above the installed code and the
     * names match. Example: server 5/"1.2" against installed 5/"1.2" gives 0, while server 4/"1.3"
     * against installed 5/"1.2" keeps its status.
     */
    private H5Data.DataBean doLocalCompare(H5Data.DataBean dataBean){
        if (dataBean != null && dataBean.getUpdateStatus() != null){
            if(dataBean.getUpdateStatus() != 0) {
                if (dataBean.getVersionCode() <= UpdateUtils.getVersionCode(XUpdate.getContext()) &&
                        TextUtils.equals(dataBean.getVersionName(), UpdateUtils.getVersionName(XUpdate.getContext()))) {
                    dataBean.setUpdateStatus(0);
                }
            }
        }else if (dataBean != null){
            dataBean.setUpdateStatus(0);
        }
        return dataBean;
    }


    @Override
    public void parseJson(String json, IUpdateParseCallback callback) throws Exception {
        // The callback gets the same result as the synchronous overload, including null.
        callback.onParseResult(getParseResult(json));
    }

    /**
     * 是否需要异步方式解析
     */
    @Override
    public boolean isAsyncParser() {
        // Marks the parser as synchronous; the result is the same whichever overload the library
        // calls.
        return false;
    }

}
