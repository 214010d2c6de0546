/*
 * Stand-in for the XUpdate library's IUpdateParseCallback (not served by the registries here):
 * receives the result of an update parser.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {

    void onParseResult(UpdateEntity updateEntity);
}
