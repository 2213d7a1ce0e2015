/*
 * Groups the app's constant enums with a lazily built map from each EDownType to its display
 * label. The map is created on the first GetDownTypeDic call, and the same HashMap is returned
 * after that, so any change a caller makes to it is seen by later callers.
 */
package com.zalmeno.ronghui.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量枚举
 *
 */
public class Enums {

    /**
     * Stays null until GetDownTypeDic first runs.
     */
    private static Map<EDownType, String> DownTypeDic; //下载类型字典

    /**
     * 获取下载类型字典
     */
    public static Map<EDownType, String> GetDownTypeDic() {
        // On the first call the map is filled with 21 entries, one for each EDownType constant.
        // Later calls skip this block and return the existing map.
        if (DownTypeDic == null) {
            DownTypeDic = new HashMap<>();
            DownTypeDic.put(EDownType.Supplier, "供应商");
            DownTypeDic.put(EDownType.WareHouse, "部门信息");
            DownTypeDic.put(EDownType.Operator, "操作员");
            DownTypeDic.put(EDownType.Items, "商品资料");
            DownTypeDic.put(EDownType.ItemClass, "商品类别");
            DownTypeDic.put(EDownType.ItemBarcode, "一品多码");
            DownTypeDic.put(EDownType.ItemSupplier, "最近批发");
            DownTypeDic.put(EDownType.ItemUnit, "价格策略");
            DownTypeDic.put(EDownType.OfflineStock, "离线库存");
            DownTypeDic.put(EDownType.BatchNoGoods, "盘点任务");
            DownTypeDic.put(EDownType.NewOrModifyGoods, "新品资料");
            // Labels come from these put calls and not from the constant names. For example,
            // ColorInfo maps to 客户信息 and SizeInfo maps to 组织机构, so display text should be read
            // from this map rather than from name().
            DownTypeDic.put(EDownType.ColorInfo, "客户信息");
            DownTypeDic.put(EDownType.Policy, "批发政策");
            DownTypeDic.put(EDownType.SizeInfo, "组织机构");
            DownTypeDic.put(EDownType.CaiGouBaoJia, "采购报价");
            DownTypeDic.put(EDownType.MultiplePack, "多包装");
            DownTypeDic.put(EDownType.BigPack, "商品包");
            DownTypeDic.put(EDownType.PayType, "支付方式"); //支付方式
            DownTypeDic.put(EDownType.Shelves, "货架信息"); //货架信息
            DownTypeDic.put(EDownType.ShelvesItems, "货架商品");
            DownTypeDic.put(EDownType.Promotions, "促销售价"); //促销售价
        }
        // Returns the mutable map itself and not a copy.
        return DownTypeDic;
    }

    /**
     * 下载_资料类型
     */
    public enum EDownType {
        /**
         * A constant added here also needs a put in GetDownTypeDic. Otherwise get on the map
         * returns null for it.
         */
        Supplier,//供应商
        WareHouse,//部门信息表
        Operator,//操作员
        Items,/// 商品
        ItemClass,// 商品类别
        ItemBarcode,// 一品多码
        ItemSupplier,//最近批发
        ItemUnit,// 价格策略
        OfflineStock,// 离线库存
        BatchNoGoods,// 盘点任务

        NewOrModifyGoods, //新品下载--资料修改
        // 客户信息
        ColorInfo,
        // 批发政策
        Policy,
        // 组织机构
        SizeInfo,
        // 采购报价
        CaiGouBaoJia,
        // 多包装
        MultiplePack,
        /**
         * Has no inline comment; its label in the map is 商品包.
         */
        BigPack,

        /// 支付方式
        PayType,
        // 货架信息
        Shelves,
        // 货架商品
        ShelvesItems,
        // 促销售价
        Promotions,
    }

    /**
     * 搜索方面
     */
    public enum ESearchWhat {
        WareHouse,//仓库
        Supplier, //批发商
        Operator,//操作员
        Branch,
        Customer,//客户，个人客户
        ItemClass,//商品分类
        /**
         * DepartMent and Depart are separate constants even though they carry the same comment, so
         * they never compare equal.
         */
        DepartMent,//部门
        Depart,//部门
        ViewBills,// 查看
        Shelves, // 货架信息
        ShelvesItems // 货架商品信息
    }

    /**
     * 网络状态类型
     */
    public enum ENetworkType {
        Wifi,//手机WIFI
        GPRS,//手机GPRS
        None,
    }

}
