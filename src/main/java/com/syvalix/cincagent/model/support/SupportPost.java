package com.syvalix.cincagent.model.support;

public class SupportPost {

}
