package com.lanlatro.epark.wuzhong.libs.push;

/**
 * 极光推送监听器
 */
public interface JPushListener {

    // 有新的Registration ID生成
    void ReceiveRegistrationID(String registrationID);

    // 收到自定义消息
    void ReceiveCustomMessage(String customMessage);

    // 收到了通知
    void ReceiveNotification(int notificationID);

    // 打开了通知
    void OpenNotification();

    // 收到了富媒体消息
    void ReceiveRichMedia(String richMedia);

    // 网络状态改变
    void ConnectionChange(boolean isConnected);

}
