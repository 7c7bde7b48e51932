/*
 * Bridges the plugin's listener interface to the host's AdCallback with a dynamic proxy. The
 * plugin calls methods on the proxy, and invoke matches them by name, forwarding two of them with
 * their first argument. Every other method is logged and does nothing.
 */
package com.teltevan.soulsoother.ads;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class ProxyCallbackHandler implements InvocationHandler {

    private AdCallback callback;

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public static Object createProxy(ClassLoader loader, Class<?> inf, AdCallback callback){
        ProxyCallbackHandler handler = new ProxyCallbackHandler();
        handler.setCallback(callback);//set the real callback
        // The loader passed in must be the one that defined inf, or Proxy cannot create a class
        // for that interface.
        return Proxy.newProxyInstance(loader, new Class[]{inf}, handler);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // forward the plugin listener's calls to the callback by method name
        String methodName = method.getName();
        Log.i("LoadCallBackProx", methodName);
        // Matching is by name only, so overloads with the same name go to the same callback, and
        // args[0] must exist.
        if(methodName.equals("gdtNativeSuccess")){
            callback.onNativeSuccess(args[0]);
        }else if(methodName.equals("onADClosed")){
            callback.onAdClosed(args[0]);
        }
        return null;
    }

}
