// Stand-in for the Douyin open SDK's open-app service interface
// (com.bytedance.sdk.open.aweme.core.service.OpenDouYinAppService): the type of the service that starts a
// Douyin host app for a request (app.app.openapp.AuthAppService here); nothing calls it through this type.
package com.bytedance.sdk.open.aweme.core.service;

public interface OpenDouYinAppService {
}
