package com.tg.zhenxiangle.model.base;

import java.io.Serializable;

/**
 * 实体基类
 */
public abstract class BaseModel implements Serializable {
}
