/*
 * A response whose action is always "set_user_id", fixed by its only constructor, with a string
 * error code the caller sets afterwards.
 */
package com.valdator.mchatmessenger.xmpp.response;

public class SetUserIdResponse extends BaseResponse
{
	//错误码
	private String errCode;

	public SetUserIdResponse()
	{
		super("set_user_id");
	}
	
	public String getErrCode()
	{
		return errCode;
	}

	public void setErrCode(String errCode)
	{
		this.errCode = errCode;
	}
}
