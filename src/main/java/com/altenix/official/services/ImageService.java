/*
 * Runs one multipart upload per start. startUpload puts the file path into the intent, and
 * onStartCommand sends it as the profile_pic part and hands the reply to ImageUploadHandler.
 */
package com.altenix.official.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import api.endpoints.Endpoints;
import app.net.request.UploadRequest;
import app.upload.ImageUploadHandler;

/**
 * Uploads the profile photo at "path" as multipart to the profile picture endpoint; the reply's
 * url is stored on the profile by ImageUploadHandler.
 */
public class ImageService extends Service {

    /**
     * Each call starts the service again, and each start sends its own upload request.
     */
    public static void startUpload(Context context, String path) {
        Intent intent = new Intent(context, ImageService.class);
        intent.putExtra("path", path);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UploadRequest request = new UploadRequest(this, Endpoints.profilePicUploadUrl());
        request.addFile("profile_pic", intent.getStringExtra("path"));
        request.setListener(new ImageUploadHandler(this));
        request.hit();
        // Not sticky: a killed service is not restarted, so onStartCommand is not called again
        // with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
