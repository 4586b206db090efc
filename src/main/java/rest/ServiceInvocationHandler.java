package rest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import retrofit2.Retrofit;

/** The handler of ApiFactory's service proxy: each call goes to the service Retrofit.create makes for the proxy's interface. */
public final class ServiceInvocationHandler implements InvocationHandler {
    private final Retrofit retrofit;
    private Object service;

    public ServiceInvocationHandler(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (service == null) {
            service = retrofit.create(proxy.getClass().getInterfaces()[0]);
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
