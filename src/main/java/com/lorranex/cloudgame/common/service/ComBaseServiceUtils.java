/*
 * Keeps a process-wide registry of running Android Service objects, held in a lazily created
 * singleton. Two parallel lists hold the services and their full class names. The add methods
 * append to or insert into both lists, and destroyRuningService removes from both.
 * checkRuningServiceByName answers from the name list alone, so a service counts as running from
 * the time it is added until it is destroyed.
 */
package com.lorranex.cloudgame.common.service;

import android.app.Service;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ComBaseServiceUtils {


     private List<Service> serviceList = new ArrayList<>();
     private List<String> serviceNameList = new ArrayList<>();



    /**
     * The holder class is loaded on the first getInstance call, so the JVM builds sInstance lazily
     * and only once, without explicit locking.
     */
    private static class ServiceManagerHolder {
        private static final ComBaseServiceUtils sInstance = new ComBaseServiceUtils();
    }

    private ComBaseServiceUtils() {

    }

    public static ComBaseServiceUtils getInstance() {
        return ServiceManagerHolder.sInstance;
    }

    /**
     * 在指定位置添加正在运行中的Service
     */
    public void addRuningService(int position,Service service) {
        if(serviceList==null){
            serviceList=new ArrayList<>();
        }
        // Both lists insert at the same index so that serviceNameList stays aligned with
        // serviceList; a position outside 0..size throws IndexOutOfBoundsException.
        serviceList.add(position,service);
        serviceNameList.add(position,service.getClass().getName());

    }

    public Service getRuningService(int position) {
        if(serviceList!=null){
            return  serviceList.get(position);
        }
        return null;
    }
    /**
     * 添加正在运行中的Service
     */
    public void addRuningService(Service service) {
        if(serviceList==null){
            serviceList=new ArrayList<>();
        }
        serviceList.add(service);
        Log.e("tag_gq_service","---addRuningService-------:"+service.getClass().getName());
        serviceNameList.add(service.getClass().getName());

    }
    /**
     * Service关闭
      */
    public void destroyRuningService(Service service) {
        try {
            if(serviceList != null&&serviceList.size()>0){
                // remove(Object) matches with equals and removes only the first match. The name is
                // removed only when a service was actually removed, and remove(String) drops the
                // first entry with that class name. So with two instances of one class, one name
                // entry still remains. Any exception here is caught and ignored.
                boolean removed = serviceList.remove(service);
                Log.e("tag_gq_service","---destroyRuningService-------:"+service.getClass().getName());
                if (removed) {
                    serviceNameList.remove(service.getClass().getName());
                }
            }
        }catch (Exception e){

        }
    }


    /**
     * 判断服务是否在运行
     */
    public boolean checkRuningServiceByName(String name) {
        boolean isServiceRuning = false;
        // The match is against getClass().getName(), so callers must pass the fully qualified
        // class name, for example "com.x.MyService", not the simple name.
        int position = serviceNameList.indexOf(name);
        if (position > -1) {
            isServiceRuning = true;
        }
        return isServiceRuning;
    }

}
