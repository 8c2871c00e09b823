/*
 * Result holder that MIR.Mir_GetOutcome_Api fills; its arrays have fixed lengths set here.
 */
package com.melmerio.l2;

public  class MIR_OUTCOME {
	public  byte EI;					//启动信息
	public  byte[] OPS = new byte[ 2];						//产生完成附加信息
	public  byte[] UI = new byte[ 2];							//用户请求状态
	public  byte[] UIRS = new byte[ 6];						//请求报文状态
}
