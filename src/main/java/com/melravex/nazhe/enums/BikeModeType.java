package com.melravex.nazhe.enums;

/**
 * 地图页的状态: 空闲, 预约中, 骑行中
 */
public enum BikeModeType {
    NONE, RESERVE, RIDDING
}
