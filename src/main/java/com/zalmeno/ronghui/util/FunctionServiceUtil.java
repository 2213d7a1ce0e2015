/*
 * Builds the grouped function menu for the logged-in operator. getFounctionServiceList reads the
 * operator's row, matched on SettingUtil.LOGIN_USER_NO, from the greenDAO session and takes its
 * comma-separated permission string, or a built-in full list when no row exists. It then calls
 * getChildListById once per group with that string. Each group case checks the string for fixed
 * function names. For each match it adds a FunctionServiceBean holding a ready-made Intent with
 * INTENT_TITLE and INTENT_ID extras. getNameListByTypeList maps type codes to names through
 * getNameByType.
 */
package com.zalmeno.ronghui.util;

import android.content.Context;

import com.zalmeno.ronghui.R;
import com.zalmeno.ronghui.adapter.FunctionServiceBean;
import com.zalmeno.ronghui.adapter.FunctionServiceGroupBean;
import com.zalmeno.ronghui.application.AppContext;
import com.zalmeno.ronghui.application.GlobalParmeters;
import com.zalmeno.ronghui.localdb.gen.sysoperatorDao;
import com.zalmeno.ronghui.localdb.model.sysoperator;
import com.zalmeno.ronghui.ui.CreateNewGoodsActivity;
import com.zalmeno.ronghui.ui.JiaQianCollectActivity;
import com.zalmeno.ronghui.ui.LiuShuiReportActivity;
import com.zalmeno.ronghui.ui.MainOrderActivity;
import com.zalmeno.ronghui.ui.MyOrdersExActivity;
import com.zalmeno.ronghui.ui.PermissionUpdateActivity;
import com.zalmeno.ronghui.ui.PromPriceMainActivity;
import com.zalmeno.ronghui.ui.SaleFromBTPrinterActivity;
import com.zalmeno.ronghui.ui.SearchGoodsActivity;
import com.zalmeno.ronghui.ui.SettingCategoriesActivity;
import com.zalmeno.ronghui.ui.SupplierQueryActivity;
import com.zalmeno.ronghui.ui.SyncDataFromDataBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import zuo.biao.library.util.Log;
import zuo.biao.library.util.SettingUtil;

/**功能列表
 */
public class FunctionServiceUtil {
	/**
	 * Log tag used by the null-context error lines in getFounctionServiceList and
	 * getChildListById.
	 */
	private static final String TAG = "FunctionServiceUtil";

	/**
	 * Of the OPERATION_TYPE codes, only OPERATION_TYPE_INTENT is given to the beans built in this
	 * class.
	 */
	public final  static int OPERATION_TYPE_DEFAULT = 0;



	/**
	 * These ids select the case in getChildListById. They also equal each group's
	 * position in the list built by getFounctionServiceList.
	 */
	public final  static int GROUP_ID_CAIGOU = 0;
	public final  static int GROUP_ID_PIFA = 1;
	public final  static int GROUP_ID_PEISONG = 2;
	public final  static int GROUP_ID_WAREHOUSE = 3;
	public final  static int GROUP_ID_OTHER = 4;
	public final  static int GROUP_ID_REPORT = 5;

	/**
	 * Group titles passed to FunctionServiceGroupBean in getFounctionServiceList, one per GROUP_ID
	 * constant, in the same order.
	 */
	public final  static String NAME_GROUP_ID_CAIGOU = "采购";
	public final  static String NAME_GROUP_ID_PIFA = "批发";
	public final  static String NAME_GROUP_ID_PEISONG = "配送";
	public final  static String NAME_GROUP_ID_WAREHOUSE = "仓库";
	public final  static String NAME_GROUP_ID_OTHER = "其他";
	public final  static String NAME_GROUP_ID_REPORT = "报表";

	/**
	 * 自动跳转到目的Activity
	 */
	public final static int OPERATION_TYPE_INTENT = 1;
	/**
	 * 获取点击事件返回的Intent
	 */
	public final static int OPERATION_TYPE_RESULT = 2;
	/**
	 * 弹出一个Dialog
	 */
	public final static int OPERATION_TYPE_DIALOG = 3;
	public final static int OPERATION_TYPE_INQUIRE_FEE = 101;
	/**
	 * 查询流量信息
	 */
	public final static int OPERATION_TYPE_INQUIRE_LIULIANG = 102;
	/**
	 * 话费充值
	 */
	public final static int OPERATION_TYPE_RECHARFE_FEE = 103;
	/**
	 * 根据当前用户的权限获取功能分组列表
	 * @return
	 */
	public static List<FunctionServiceGroupBean> getFounctionServiceList(final Context context) {
		// Without a context no Intents can be built, so callers get null rather than an empty list
		// and must check for it.
		if (context == null) {
			Log.e(TAG, "getChildListById context == null >>  return null;");
			return null;
		}
		// Needs AppContext's DAO session to be set up before the menu is built; otherwise this
		// line has nothing to query.
		sysoperatorDao dao = AppContext.getInstance().getDaoSession().getSysoperatorDao();
		//查询条件为用户编号
		List<sysoperator> sysoperatorList =   dao.queryBuilder().where(sysoperatorDao.Properties.Oper_no.eq(SettingUtil.LOGIN_USER_NO)).build().list();

		// Holds every function name the group cases test for, except 用户权限. That entry is only ever
		// appended for admins or operator 9999.
		String allAllowStr = "快速收银,商品配送,门店要货,配送验收,门店调拨,商品移库,商品采购,商品验收,采购退货,批发销货,批发退货,收款员报表,商品查询,盘点录入,价签采集,增加新品,调价单,供应商查询,我的单据,资料同步,系统设置,单品促销,组合促销,直送验收,直送退货,盈亏单,货架商品";

		// Starts from the full list, so any operator with no database row keeps all functions in
		// this string except 用户权限.
		String tempStr = allAllowStr;
		if (sysoperatorList != null && sysoperatorList.size() >0) {
			// Only the first matching row is used. Its funlist string is the whole permission set
			// from here on.
			tempStr = sysoperatorList.get(0).getFunlist();
			// Admin flag 1 or operator number 9999 adds 用户权限, which later makes the GROUP_ID_OTHER
			// case add the permission screen. The query already filtered on Oper_no, so the 9999
			// test compares the logged-in number.
			if (sysoperatorList.get(0).getIsadmin() == 1 ||
					sysoperatorList.get(0).getOper_no().equals("9999")) {
				tempStr = tempStr + "," + "用户权限";
			}

		} else {
			//数据库中没有该用户的数据
			if ("9999".equals(SettingUtil.LOGIN_USER_NO)) {
				// With no database row, operator 9999 still gets every function plus 用户权限. For
				// example, operator 0005 with no row ends up with allAllowStr alone.
				tempStr = allAllowStr + "," + "用户权限";
			}
		}
		// A final copy of the chosen permission string, passed unchanged to each getChildListById
		// call.
		final String funList = tempStr;
		context.getResources();




		// Each group is built with its child list at this point, so every Intent is created here,
		// before any item is tapped. A group the operator has no rights in still gets an empty
		// child list, not null.
		FunctionServiceGroupBean[] groupList = new FunctionServiceGroupBean[] {

				new FunctionServiceGroupBean(NAME_GROUP_ID_CAIGOU, getChildListById(context,GROUP_ID_CAIGOU , funList)),
				new FunctionServiceGroupBean(NAME_GROUP_ID_PIFA, getChildListById(context, GROUP_ID_PIFA , funList)),
				new FunctionServiceGroupBean(NAME_GROUP_ID_PEISONG, getChildListById(context, GROUP_ID_PEISONG , funList)),
				new FunctionServiceGroupBean(NAME_GROUP_ID_WAREHOUSE, getChildListById(context, GROUP_ID_WAREHOUSE , funList)),
				new FunctionServiceGroupBean(NAME_GROUP_ID_OTHER, getChildListById(context, GROUP_ID_OTHER , funList)),
				new FunctionServiceGroupBean(NAME_GROUP_ID_REPORT, getChildListById(context, GROUP_ID_REPORT , funList)),

		};


		// For example, a row with funlist "商品采购,批发销货" and isadmin 0 yields all six groups. Group 0
		// holds 商品采购, group 1 holds 批发销货, and groups 2 to 5 are empty.
		List<FunctionServiceGroupBean> dataList = new ArrayList<>();
		for (int i = 0; i < groupList.length; i++) {

			// Group ids come from array position, not from the GROUP_ID constants, so reordering
			// the array above renumbers the groups. They line up with GROUP_ID_CAIGOU to
			// GROUP_ID_REPORT only while the array keeps this order.
			groupList[i].setGroupId(i);
			dataList.add(groupList[i]);





		}

		// Always six groups when context is non-null, including empty ones; removing empty groups
		// is left to the caller.
		return dataList;
	}

	/**
	 * 根据ID获取二级目录
	 *
	 * @return
	 */
	public static List<FunctionServiceBean> getChildListById(Context context,int id ,String funList) {
		// Returns null here as well, so a direct caller with a null context gets null, not an
		// empty list.
		if (context == null) {
			Log.e(TAG, "getChildListById context == null >>  return null;");
			return null;
		}

		// Items are added in the order of the checks below, and that order is the order they are
		// shown within a group.
		List<FunctionServiceBean> subList = new ArrayList<>();
		// Every check is a substring test on the comma-joined string, not a split on commas. A
		// function is listed whenever its name appears anywhere in funList.
		switch (id) {
			case GROUP_ID_CAIGOU:
				if (funList.contains("商品采购")) {
					// Writes bill type 12 and its name into the global parameters while the list
					// is being built, not when the item is tapped. The value matches this item's
					// INTENT_ID.
					GlobalParmeters.getGlobalParas().setBillType("12");
					GlobalParmeters.getGlobalParas().setBillName("商品采购");
					// The final -1 and the Intent are stored in the bean. OPERATION_TYPE_INTENT
					// marks the Intent as the one to start.
					subList.add(new FunctionServiceBean(id, "商品采购", R.mipmap.fun_dingdan, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "商品采购")
									.putExtra("INTENT_ID", "12"), -1));
				}

				// Purchase-side bills all open MainOrderActivity. Only the title and the INTENT_ID
				// (1, 2, 21, 22) tell them apart.
				if (funList.contains("商品验收")) {
					subList.add(new FunctionServiceBean(id, "商品验收", R.mipmap.fun_orders, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "商品验收")
									.putExtra("INTENT_ID", "1"), -1));

				}
				if (funList.contains("采购退货")) {
					subList.add(new FunctionServiceBean(id, "采购退货", R.mipmap.fun_caigoutuihuo, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "采购退货")
									.putExtra("INTENT_ID", "2"), -1));

				}
				if (funList.contains("直送验收")) {
					subList.add(new FunctionServiceBean(id, "直送验收", R.mipmap.fun_orders, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "直送验收")
									.putExtra("INTENT_ID", "21"), -1));

				}
				if (funList.contains("直送退货")) {
					subList.add(new FunctionServiceBean(id, "直送退货", R.mipmap.fun_caigoutuihuo, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "直送退货")
									.putExtra("INTENT_ID", "22"), -1));

				}
				return subList;
			case GROUP_ID_PIFA:
				// Wholesale sale and return both go to MainOrderActivity, with INTENT_ID 3 and 30.
				if (funList.contains("批发销货")) {
					subList.add(new FunctionServiceBean(id, "批发销货", R.mipmap.fun_pifa_xiaoshou, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "批发销货")
									.putExtra("INTENT_ID", "3"), -1));
				}

				if (funList.contains("批发退货")) {
					subList.add(new FunctionServiceBean(id, "批发退货", R.mipmap.fun_pifa_tuihuo, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "批发退货")
									.putExtra("INTENT_ID", "30"), -1));

				}


				return subList;
			case GROUP_ID_PEISONG:
				// Distribution bills share MainOrderActivity and differ by INTENT_ID 24, 23, 33,
				// 34 and 35.
				if (funList.contains("门店要货")) {
					subList.add(new FunctionServiceBean(id, "门店要货", R.mipmap.fun_orders, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "门店要货")
									.putExtra("INTENT_ID", "24"), -1));

				}
				if (funList.contains("配送验收")) {
					subList.add(new FunctionServiceBean(id, "配送验收", R.mipmap.fun_orders, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "配送验收")
									.putExtra("INTENT_ID", "23"), -1));

				}
				if (funList.contains("商品配送")) {
					subList.add(new FunctionServiceBean(id, "商品配送", R.mipmap.fun_from_to, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "商品配送")
									.putExtra("INTENT_ID", "33"), -1));

				}
				if (funList.contains("门店调拨")) {
					subList.add(new FunctionServiceBean(id, "门店调拨", R.mipmap.fun_from_to, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "门店调拨")
									.putExtra("INTENT_ID", "34"), -1));

				}
				if (funList.contains("商品移库")) {
					subList.add(new FunctionServiceBean(id, "商品移库", R.mipmap.fun_from_to, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "商品移库")
									.putExtra("INTENT_ID", "35"), -1));

				}


				return subList;
			case GROUP_ID_WAREHOUSE:

				// Warehouse items open several different activities. The stocktake,
				// profit-and-loss, price-change and shelf items reuse MainOrderActivity with IDs
				// 4, 46, 9 and 47.
				if (funList.contains("商品查询") ) {
					subList.add(new FunctionServiceBean(id, "商品查询", R.mipmap.fun_goods, OPERATION_TYPE_INTENT,
							SearchGoodsActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "商品查询")
									.putExtra("INTENT_ID", "6"), -1));

				}

				if (funList.contains("盘点录入")) {
					subList.add(new FunctionServiceBean(id, "盘点录入", R.mipmap.fun_pandian, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "盘点录入")
									.putExtra("INTENT_ID", "4"), -1));

				}
				if (funList.contains("盈亏单")) {
					subList.add(new FunctionServiceBean(id, "盈亏单", R.mipmap.fun_pandian, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "盈亏单")
									.putExtra("INTENT_ID", "46"), -1));

				}
				if (funList.contains("价签采集")) {
					subList.add(new FunctionServiceBean(id, "价签采集", R.mipmap.fun_jiaqianq, OPERATION_TYPE_INTENT,
							JiaQianCollectActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "价签采集")
									.putExtra("INTENT_ID", "7"), -1));

				}
				if (funList.contains("增加新品")) {
					subList.add(new FunctionServiceBean(id, "增加新品", R.mipmap.fun_addgoods, OPERATION_TYPE_INTENT,
							CreateNewGoodsActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "增加新品")
									.putExtra("INTENT_ID", "8"), -1));

				}
				if (funList.contains("调价单")) {
					subList.add(new FunctionServiceBean(id, "调价单", R.mipmap.fun_tiaojiadan, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "调价单")
									.putExtra("INTENT_ID", "9"), -1));

				}
				if (funList.contains("货架商品") ) {
					subList.add(new FunctionServiceBean(id, "货架商品", R.mipmap.fun_addgoods, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "货架商品")
									.putExtra("INTENT_ID", "47"), -1));

				}

				return subList;
			case GROUP_ID_OTHER:

				// The two promotion items carry INTENT_ID 1000 and 1001 but open different
				// activities: MainOrderActivity and PromPriceMainActivity.
				if (funList.contains("单品促销")) {
					subList.add(new FunctionServiceBean(id, "单品促销", R.mipmap.cuxiao, OPERATION_TYPE_INTENT,
							MainOrderActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "单品促销")
									.putExtra("INTENT_ID", "1000"), -1));

				}
				if (funList.contains("组合促销")) {
					subList.add(new FunctionServiceBean(id, "组合促销", R.mipmap.cuxiao, OPERATION_TYPE_INTENT,
							PromPriceMainActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "组合促销")
									.putExtra("INTENT_ID", "1001"), -1));

				}
				if (funList.contains("供应商查询")) {
					subList.add(new FunctionServiceBean(id, "供应商查询", R.mipmap.icon_customer_manager, OPERATION_TYPE_INTENT,
							SupplierQueryActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "供应商查询")
									.putExtra("INTENT_ID", "100"), -1));

				}

				if (funList.contains("我的单据")) {
					subList.add(new FunctionServiceBean(id, "我的单据", R.mipmap.fun_localorders , OPERATION_TYPE_INTENT,
							MyOrdersExActivity.createIntent(context)
									.putExtra("INTENT_TITLE" , "我的单据")
									.putExtra("INTENT_ID" ,  "10"), -1));

				}
				// INTENT_ID "10" is shared by 我的单据, 快速收银 and 资料同步, so here the target activity,
				// not the ID, tells them apart.
				if (funList.contains("快速收银")) {
					subList.add(new FunctionServiceBean(id, "快速收银", R.mipmap.ic_report_commodity_sale , OPERATION_TYPE_INTENT,
							SaleFromBTPrinterActivity.createIntent(context)
									.putExtra("INTENT_TITLE" , "快速收银")
									.putExtra("INTENT_ID" ,  "10"), -1));

				}

				if (funList.contains("资料同步")) {
					subList.add(new FunctionServiceBean(id, "资料同步", R.mipmap.fun_sync_data, OPERATION_TYPE_INTENT,
							SyncDataFromDataBaseActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "资料同步")
									.putExtra("INTENT_ID", "10"), -1));
				}

				if (funList.contains("系统设置")) {
					subList.add(new FunctionServiceBean(id, "系统设置", R.mipmap.fun_setting, OPERATION_TYPE_INTENT,
							SettingCategoriesActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "系统设置")
									.putExtra("INTENT_ID", "11"), -1));

				}

				// 用户权限 only appears in funList when getFounctionServiceList appended it for an
				// admin or operator 9999. A stored funlist that includes the name also counts.
				if (funList.contains("用户权限")) {
					subList.add(new FunctionServiceBean(id, "用户权限", R.mipmap.tabbar_compose_idea, OPERATION_TYPE_INTENT,
							PermissionUpdateActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "用户权限")
									.putExtra("INTENT_ID", "13"), -1));

				}

				return subList;
			case GROUP_ID_REPORT:

				// The report group currently checks a single name, so it holds at most one item.
				if (funList.contains("收款员报表")) {
					subList.add(new FunctionServiceBean(id, "收款员报表", R.mipmap.ic_man_money, OPERATION_TYPE_INTENT,
							LiuShuiReportActivity.createIntent(context)
									.putExtra("INTENT_TITLE", "收款员报表")
									.putExtra("INTENT_ID", "50"), -1));

				}

				return subList;

			// Any id outside 0 to 5 gives null, unlike a known group with no granted items, which
			// gives an empty list.
			default:
				return null;
		}
	}





	/**
	 * 根据类型列表，获取名字列表
	 * @param nameList
	 * @param functionTypeList
     * @return
     */
	public static List<String> getNameListByTypeList(List<String> nameList , List<Integer> functionTypeList) {
		// Null or empty type lists give null, not an empty list.
		if (functionTypeList == null || functionTypeList.size()==0) {
			return null;
		}
		// The result has one entry per type code, in the same order as functionTypeList.
		List<String> builder = new ArrayList<>();
		for (int i = 0; i < functionTypeList.size(); i++) {
			// Each name comes from getNameByType. For example, types [101, 103] give ["", ""].
			String name = getNameByType(functionTypeList.get(i));
			builder.add(name);
		}
		return builder;
	}

	/**
	 * 根据type类型查找对应的名字
	 * @param functionType
	 * @return
     */
	public static String getNameByType(int functionType) {
		// Returns the empty string for every functionType, whatever value is passed in.
		return "";
	}





}
