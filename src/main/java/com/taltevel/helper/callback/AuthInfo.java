/*
 * Login result handed back to the game: user id, channel user id, token, nickname, avatar and user
 * type. It travels between components as a Parcelable and can be turned into a JSON string. Fields
 * start as empty strings and "unkown" for the user type, so a value set through a constructor or
 * setter is the only way they differ. Parcel writing and reading share one fixed field order.
 */
package com.taltevel.helper.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevel.helper.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthInfo implements Parcelable{
	
	/**
	 * Known values for userType. The field itself is a plain string, so setUserType accepts any
	 * text; its default literal equals TYPE_UNKOWN.
	 */
	public interface UserType{
		// 未知
		public final static String TYPE_UNKOWN = "unkown";
		// 微信通道用户类型
		public final static String TYPE_WX = "weixin";
		// qq 通道用户类型
		public final static String TYPE_QQ = "qq";
		// facebook 通道用户类型
		public final static String TYPE_FACEBOOK = "facebook";
		// visitor  通道用户类型
		public final static String TYPE_VISITOR = "visitor";
		// playfun  通道用户类型
		public final static String TYPE_PLAYFUN = "playfun";
		// google  通道用户类型
		public final static String TYPE_GOOGLE = "google";
		// kakao  通道用户类型
		public final static String TYPE_KAKAO = "kakao";
		// linekong  通道用户类型
		public final static String TYPE_LINEKONG = "linekong";
	}
	
	/**
	 * Used by the platform to rebuild instances from a Parcel; it delegates to the private
	 * constructor.
	 */
	public final static Creator<AuthInfo> CREATOR = new Creator<AuthInfo>() {
		
		@Override
		public AuthInfo[] newArray(int size) {
			return new AuthInfo[size];
		}
		
		@Override
		public AuthInfo createFromParcel(Parcel source) {
			return new AuthInfo(source);
		}
	};
	
	/**
	 * Empty-string defaults stay in place for every field a public constructor does not set, e.g.
	 * userId after AuthInfo(channelUserId, token).
	 */
	private String userId="";
	private String channelUserId="";
	private String token="";
	private String nickname="";
	private String avatar = "";
	private String userType ="unkown";
	
	/**
	 * Read order must match writeToParcel exactly; swapping two reads would move, for example, the
	 * token into channelUserId.
	 */
	private AuthInfo(Parcel in){
		userId = in.readString();
		channelUserId = in.readString();
		token = in.readString();
		nickname = in.readString();
		avatar = in.readString();
		userType = in.readString();
	}

	/**
	 * 启动参数设定
	 * @param channelUserId   渠道返回授权后的渠道userid
	 * @param token   渠道返回登陆授权的token
	 */
	public AuthInfo(String channelUserId, String token) {
		this.channelUserId = channelUserId;
		this.token = token;
	}

	/**
	 * 启动参数设定
	 * @param userId  用户id
	 * @param channelUserId  渠道返回授权后的渠道userid
	 * @param token  渠道返回登陆授权的token
	 */
	public AuthInfo(String userId, String channelUserId, String token) {
		this.userId = userId;
		this.channelUserId = channelUserId;
		this.token = token;
	}

	/**
	 * 获取用户id
	 */
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public void setChannelUserId(String channelUserId) {
		this.channelUserId = channelUserId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getAvatar() {
		return avatar;
	}
	
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	@Override
	public int describeContents() {
		// 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(userId);
		dest.writeString(channelUserId);
		dest.writeString(token);
		dest.writeString(nickname);
		dest.writeString(avatar);
		dest.writeString(userType);
	}
	
	public String toJSONString() {
		// Android's JSONObject.put drops the key when the value is null, so a field set to null is
		// left out of the JSON rather than written as null.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userId", userId);
			jsonObject.put("channelUserId", channelUserId);
			jsonObject.put("token", token);
			jsonObject.put("nickname", nickname);
			jsonObject.put("avatar", avatar);
			jsonObject.put("userType", userType);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonstr = jsonObject.toString();
		Logger.d("AuthInfo : " + jsonstr);
		return jsonstr;

	}

	@Override
	public String toString() {
		return "AuthInfo [userId=" + userId + ", channelUserId=" + channelUserId + ", token=" + token + ", nickname=" + nickname + ", avatar=" + avatar + ", userType=" + userType + "]";
	}
	
}
