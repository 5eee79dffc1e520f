/*
 * Builds the request packet sent to the server and converts packets to and from bytes.
 * createRequestPackage copies device, app and config data into a RequestPackage. encodeRequest
 * wraps any object in a version-3 UTF-8 packet with a fixed servant and function name, and
 * decodeResponse reverses that framing into a Response2. Every method catches Throwable and
 * returns null, printing the stack trace only when Logger2 does not take it.
 */
package app.report.packet;

import android.content.Context;
import android.text.TextUtils;

import logging.Logger2;
import config.ConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RequestPacketBuilder {
    /**
     * Returns null when the AppInfo singleton or the config is missing, or when any step throws,
     * so callers must check for null. Fields are read while holding the appInfo monitor, so the
     * copy stays consistent with any writer that also locks appInfo.
     */
    public static RequestPackage createRequestPackage(Context context, int commandID, byte[] sBuffer) {
        AppInfo appInfo = AppInfo.getInstance();
        ConfigBean config = ComponentManager.getInstance().getConfig();
        if (appInfo == null || config == null) {
            Logger2.log(3, "Can not create request pkg for parameters is invalid.");
            return null;
        }
        try {
            RequestPackage requestPackage = new RequestPackage();
            synchronized (appInfo) {
                requestPackage.platform = appInfo.platform;
                // appId is set to null rather than the raw value whenever StringUtils.isAvailable
                // rejects it.
                requestPackage.appId = !StringUtils.isAvailable(appInfo.appId) ? null : appInfo.appId;
                requestPackage.packageName = appInfo.packageName;
                requestPackage.appVersion = appInfo.appVersion;
                requestPackage.channel = appInfo.channel;
                requestPackage.sdkVersion = appInfo.sdkVersion;
                requestPackage.commandId = commandID;
                requestPackage.buffer = sBuffer;
                requestPackage.model = appInfo.getModel();
                requestPackage.osVersion = appInfo.osVersion;
                requestPackage.extraInfo = new HashMap<>();
                requestPackage.deviceInfo = appInfo.getDeviceInfo();
                requestPackage.configUpdateTime = config.updateTime;
                requestPackage.sdkId = appInfo.getSdkId();
                requestPackage.deviceId = DeviceInfo.getDeviceId(context);
                requestPackage.timestamp = System.currentTimeMillis();
                requestPackage.sessionId = appInfo.getSessionId();
                requestPackage.sdkIdText = "" + appInfo.getSdkId();
                // The secondary id reuses the device id read a few lines above, so both fields
                // always carry the same value.
                requestPackage.secondaryDeviceId = requestPackage.deviceId;
                requestPackage.sdkPackageName = "com.tencent.bugly";
                // extraInfo holds only strings, so numeric and boolean values are turned into text
                // by concatenating them with an empty string.
                requestPackage.extraInfo.put("A26", "" + appInfo.getVersionCode());
                Map<String, String> emulatorInfo = requestPackage.extraInfo;
                Logger2.log(0, "Detect if the emulator is unavailable");
                emulatorInfo.put("A62", "false");
                Map<String, String> hookInfo = requestPackage.extraInfo;
                Logger2.log(0, "Detect if the device hook is unavailable");
                hookInfo.put("A63", "false");
                requestPackage.extraInfo.put("F11", "" + appInfo.osFlag);
                requestPackage.extraInfo.put("F12", "false");
                requestPackage.extraInfo.put("D3", "" + appInfo.uploadFlag);

                // Only touches each registered callback; a null entry throws here
                ArrayList<ExtraCallback> callbacks = ExtraCallbacks.callbacks;
                if (callbacks != null) {
                    for (ExtraCallback extraCallback : callbacks) {
                        extraCallback.getClass();
                    }
                }

                // These three keys are read through StringUtils.getOrDefault with the given
                // fallbacks: empty strings for the first two and "0" for D4.
                requestPackage.extraInfo.put("G15", StringUtils.getOrDefault("G15", ""));
                requestPackage.extraInfo.put("G10", StringUtils.getOrDefault("G10", ""));
                requestPackage.extraInfo.put("D4", StringUtils.getOrDefault("D4", "0"));
            }
            // This merge runs after the lock is released. Entries whose value is null or empty are
            // skipped. A non-empty entry replaces any key set above, so an entry for "D3"
            // overwrites the upload flag.
            Map<String, String> extraMap = appInfo.getExtraMap();
            if (extraMap != null) {
                for (Map.Entry<String, String> entry : extraMap.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        requestPackage.extraInfo.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return requestPackage;
        } catch (Throwable th) {
            // The stack trace is printed only when the logger reports that it did not handle the
            // throwable.
            if (!Logger2.isLoggable(3, th)) {
                th.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The buffer is decoded with the same version 3 and UTF-8 settings that encodeRequest uses. A
     * null buffer, a decode failure, or a result that is not a Response2 all yield null.
     */
    public static Response2 decodeResponse(byte[] sBuffer) {
        if (sBuffer == null) {
            return null;
        }
        try {
            PacketEncoder packet = new PacketEncoder();
            packet.attributes = new HashMap<>();
            packet.header.version = 3;
            packet.encoding = "utf-8";
            packet.setData(sBuffer);
            Class<Response2> cls = Response2.class;
            Object self = packet.decode(new Response2());
            // The type check means a decoded object of another class becomes null instead of
            // raising ClassCastException.
            return cls.isInstance(self) ? cls.cast(self) : null;
        } catch (Throwable th) {
            if (!Logger2.isLoggable(3, th)) {
                th.printStackTrace();
            }
            return null;
        }
    }

    /**
     * The header is fixed to version 3, packet type 1, servant "RqdServer" and function "sync".
     * The argument is typed Object, so any value is passed through to PacketEncoder.encode.
     */
    public static byte[] encodeRequest(Object requestPackage) {
        try {
            PacketEncoder packet = new PacketEncoder();
            packet.attributes = new HashMap<>();
            PacketHeader packetHeader = packet.header;
            packetHeader.version = 3;
            packet.encoding = "utf-8";
            packetHeader.packetType = 1;
            packetHeader.servantName = "RqdServer";
            packetHeader.funcName = "sync";
            packet.encode(requestPackage);
            return packet.toBytes();
        } catch (Throwable th) {
            if (!Logger2.isLoggable(3, th)) {
                th.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Only the bytes actually written are returned. For example, if write emits 40 bytes into a
     * larger backing array, position() is 40 and the result is a 40-byte copy.
     */
    public static byte[] serializeToBytes(Serializable2 serializable) {
        try {
            ByteOutputBuffer streamWriter = new ByteOutputBuffer();
            streamWriter.encoding = "utf-8";
            serializable.write(streamWriter);
            byte[] ret = new byte[streamWriter.buffer.position()];
            System.arraycopy(streamWriter.buffer.array(), 0, ret, 0, streamWriter.buffer.position());
            return ret;
        } catch (Throwable th) {
            if (!Logger2.isLoggable(3, th)) {
                th.printStackTrace();
            }
            return null;
        }
    }
}
