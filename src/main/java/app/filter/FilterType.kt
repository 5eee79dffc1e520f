package app.filter

/**
 * Order defines ordinal values; reordering changes any ordinal stored or passed elsewhere.
 */
enum class FilterType {
    NONE,            //原图
    FAIRYTALE,       //童话
    SUNRISE,         //日出
    SUNSET,          //日落
    WHITECAT,        //白猫
    BLACKCAT,        //黑猫
    SKINWHITEN,      //美白
    HEALTHY,         //健康
    SWEETS,          //甜点
    ROMANCE,         //浪漫
    SAKURA,          //樱花
    WARM,            //温暖
    ANTIQUE,         //复古
    CALM,            //平静
    LATTE,           //拿铁
    TENDER,          //柔和
    FREUD,           //弗洛伊德
    INKWELL,         //墨水瓶
    EXPOSURE,        //曝光
    SATURATION,      //饱和度
    SHARPEN  //锐化
}
