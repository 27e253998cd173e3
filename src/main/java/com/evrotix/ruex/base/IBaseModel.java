package com.evrotix.ruex.base;

public interface IBaseModel {
    /*which must use Observable<T>  as return*/
}
