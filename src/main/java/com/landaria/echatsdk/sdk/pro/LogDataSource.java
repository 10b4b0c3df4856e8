package com.landaria.echatsdk.sdk.pro;

import com.landaria.echatsdk.datalib.entity.LogModel;

import java.util.List;

/**
 * Storage contract for log entries. loadAll takes an isUpload flag, so its result can be narrower
 * than every stored entry.
 */
public interface LogDataSource {

    /**
     * 插入一条日志
     * @param logModel 需要插入的日志实体
     * @return 当前日志实体的ID
     */
    Long insert(LogModel logModel);

    /**
     * 更新一条日志
     * @param logModel 需要更新的日志实体
     */
    int update(LogModel logModel);

    /**
     * 查询所有日志
     *
     * @return 日志数据集合
     */
    List<LogModel> loadAll(boolean isUpload);

    /**
     * 获取日志的总数量
     *
     * @return 总数量
     */
    int count();

    /**
     * 删除一个日志实体
     * @param logModel 需要删除的日志实体
     * @return 生效的行
     */
    int delete(LogModel logModel);
}
