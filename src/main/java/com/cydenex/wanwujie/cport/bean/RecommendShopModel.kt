/*
 * Plain serializable holder for one recommended store; every field is a string that defaults to
 * empty, including the coordinates, distance and star rating.
 */
package com.cydenex.wanwujie.cport.bean

import java.io.Serializable

class RecommendShopModel : Serializable {
    var id = ""//门店id

    var storeName = ""                     //店铺名称
    var averagePrice = ""               //人均消费
    var storeAvatar = ""            //门店图像
    var longitude = ""                     //经度
    var latitude = ""                     //纬度
    var distance = ""                     //距离
    var commentStar = ""                     //评论星级
    var detailAddress = ""                     //详细地址
}
