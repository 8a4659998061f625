package com.brimevio

import android.app.Application
import android.content.Context

class App : Application() {

    companion object {
        /** The application context, kept when Android creates the app. */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
