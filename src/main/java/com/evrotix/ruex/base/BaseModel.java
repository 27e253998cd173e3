/*
 * Empty abstract base that the model classes extend alongside their contract interfaces.
 */
package com.evrotix.ruex.base;

public abstract class BaseModel {
    //由子类继承实现
}
