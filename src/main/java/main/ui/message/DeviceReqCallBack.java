/*
 * Adapts a request callback to the MyDeviceActivity passed at construction; both the success
 * handler and the failure handler are native.
 */
package main.ui.message;

import com.base.libs.ReqCallBack;
import com.s.ma;
import com.s.s;

class DeviceReqCallBack implements ReqCallBack{
final MyDeviceActivity owner;
	DeviceReqCallBack(MyDeviceActivity owner){
	this.owner=owner;
}
@Override
public native void onReqSuccess(Object result);
@Override
public native void onReqFailed(String errorMsg);
static {
s.O0000oO0(1446,DeviceReqCallBack.class);
ma.O0000oO0_1446_30(DeviceReqCallBack.class);
}
}
