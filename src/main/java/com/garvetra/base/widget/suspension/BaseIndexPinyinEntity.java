package com.garvetra.base.widget.suspension;

/**
 * 可按首字母索引的数据：IndexBar 用 getTarget() 的值作为它所属的索引字母
 */
public abstract class BaseIndexPinyinEntity {

    /**
     * @return 索引字母，如 "A"
     */
    public abstract String getTarget();
}
