/*
 * Generic chain link whose type parameter makes next the same handler kind. A null next marks the
 * last link.
 */
package com.lanrotro.advertisement.chain

/**
 * 责任链节点，next 为当前广告失败后尝试的下一个节点
 */
abstract class BaseChainHandler<T> {
    var next: T? = null
}
