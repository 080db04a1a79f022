/*
 * Payment result for the game: amount, pass-through attach value, product id and name, game order
 * id and item count, all as strings. Three constructors fill growing subsets of fields and leave
 * the rest null. Like the login result, it is written to and read from a Parcel in one fixed order
 * and can be rendered as JSON or text.
 */
package com.taltevel.helper.callback;

import android.os.Parcel;
import android.os.Parcelable;

import com.taltevel.helper.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PayInfo implements Parcelable {
	/**
	 * 支付金额
	 */
	private String amount;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * 支付回调透传参数
	 */
	private String attach;

	public String getAttach() {
		return attach;
	}

	public void setAttach(String attach) {
		this.attach = attach;
	}

	/**
	 * 商品id
	 */
	private String productId;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * 商品名
	 */
	private String productName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * 游戏订单号
	 */
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * 游戏内商品数量
	 */
	private String goodsNum;


	public String getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	/**
	 * attach, productName and goodsNum stay null here; the five-argument form leaves only attach
	 * null.
	 */
	public PayInfo(String amount, String productId, String orderId) {
		this.amount = amount;
		this.productId = productId;
		this.orderId = orderId;
	}

	public PayInfo(String amount, String productId, String productName, String orderId, String goodsNum) {
		this.amount = amount;
		this.productId = productId;
		this.productName = productName;
		this.orderId = orderId;
		this.goodsNum = goodsNum;
	}

	public PayInfo(String amount, String attach, String productId, String productName, String orderId, String goodsNum) {
		this.amount = amount;
		this.attach = attach;
		this.productId = productId;
		this.productName = productName;
		this.orderId = orderId;
		this.goodsNum = goodsNum;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(amount);
		dest.writeString(attach);
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(orderId);
		dest.writeString(goodsNum);

	}

	/**
	 * Rebuilds instances through the private Parcel constructor.
	 */
	public final static Creator<PayInfo> CREATOR = new Creator<PayInfo>() {
		public PayInfo[] newArray(int size) {
			return new PayInfo[size];
		}

		public PayInfo createFromParcel(Parcel in) {
			return new PayInfo(in);
		}
	};

	/**
	 * Reads fields in the same order writeToParcel writes them; changing one side alone shifts
	 * every later value.
	 */
	private PayInfo(Parcel in) {
		amount = in.readString();
		attach = in.readString();
		productId = in.readString();
		productName = in.readString();
		orderId = in.readString();
		goodsNum = in.readString();

	}

	public String toJSONString(){
		// Null fields are omitted, because JSONObject.put removes a key whose value is null. An
		// instance built with the three-argument constructor yields only amount, productId and
		// orderId.
		JSONObject jObject = new JSONObject();
		try {
			jObject.put("amount", amount);
			jObject.put("attach", attach);
			jObject.put("productId", productId);
			jObject.put("productName", productName);
			jObject.put("orderId", orderId);
			jObject.put("goodsNum", goodsNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonstr = jObject.toString();
		Logger.d("PayInfo : " + jsonstr);
		return jsonstr;
	}

	@Override
	public String toString() {
		return "PayInfo [amount=" + amount + ", attach=" + attach + ", productId=" + productId + ", productName=" + productName + ", orderId=" + orderId + ", goodsNum="
				+ goodsNum + "]";
	}
	
}
