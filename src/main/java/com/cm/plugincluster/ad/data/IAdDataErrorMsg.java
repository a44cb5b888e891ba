package com.cm.plugincluster.ad.data;

/**
 * Why an ad fetch brought no ad.
 */
public interface IAdDataErrorMsg {
}
