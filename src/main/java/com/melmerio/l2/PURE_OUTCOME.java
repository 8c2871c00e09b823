package com.melmerio.l2;

public  class PURE_OUTCOME {
	public  byte TranResult;							//终端结果
	public  byte[] OPS = new byte[ 8];					//产生完成附加信息
	/**
	 * Both UI buffers are 22 bytes, and OPS is 8.
	 */
	public  byte[] UIRDOUTCOME = new byte[ 22];			//outcome 发送给UI
	public  byte[] UIRDRESTART = new byte[ 22];			//RESTART 发送给UI
}
