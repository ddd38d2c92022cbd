package com.welrilin.zhenda.entity;

/**
 * Reply of the invite-code change; callers read only status and msg of the response.
 */
public class MyInviteEntity {
}
