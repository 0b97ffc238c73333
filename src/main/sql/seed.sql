INSERT INTO sys_res (res_id, res_name, alias, sn, parent_id, default_url, is_folder, is_display_in_menu, is_open, system_id) VALUES
(500,'桌面栏目','desktopColumnList',1,3,'/desktop/desktopColumn/list',0,1,0,1),(501,'添加栏目','desktopColumnAdd',1,500,NULL,0,0,0,1),(502,'删除栏目','desktopColumnDel',2,500,NULL,0,0,0,1),
(503,'桌面布局','desktopLayoutEdit',2,3,'/desktop/desktopLayout/edit',0,1,0,1),
(504,'社团管理','clubList',3,3,'/demo/club/list',0,1,0,1),(505,'添加社团','clubAdd',1,504,NULL,0,0,0,1),(506,'删除社团','clubDel',2,504,NULL,0,0,0,1),
(507,'会员管理','peopleList',4,3,'/demo/people/list',0,1,0,1),(508,'添加会员','peopleAdd',1,507,NULL,0,0,0,1),(509,'删除会员','peopleDel',2,507,NULL,0,0,0,1),
(510,'文件上传','uploadEdit',4,2,'/upload/upload/edit',0,1,0,1),(511,'文件列表','uploadList',5,2,'/upload/upload/list',0,1,0,1),(512,'删除文件','uploadDel',1,511,NULL,0,0,0,1);
INSERT INTO desktop_column VALUES (1,'社团示例','/demo/club/desktop');
INSERT INTO desktop_layout VALUES (1,1,'1');
INSERT INTO demo_club VALUES (1,'书法社','bj','2020-01-01');
INSERT INTO demo_people VALUES (1,'张三','male',20,'1','13800000000',NULL,NULL);
INSERT INTO sys_type_key VALUES (1,'DIC','数据字典',0,1);
INSERT INTO sys_global_type VALUES (11,'性别','1.11.',1,1,'DIC','peopleSex',1,NULL,0,0),(12,'位置','1.12.',1,1,'DIC','gps',2,NULL,0,0);
INSERT INTO sys_dic VALUES (21,11,11,'male','男','11.21.',0,0),(22,11,11,'female','女','11.22.',1,0),(23,12,12,'bj','北京','12.23.',0,0),(24,12,12,'sh','上海','12.24.',1,0);
INSERT INTO sys_res (res_id, res_name, alias, sn, parent_id, default_url, is_folder, is_display_in_menu, is_open, system_id) VALUES
(300,'数据字典','dictionaryList',10,2,'/misc/dictionary/list',0,1,0,1),(301,'添加字典','dictionaryAdd',1,300,NULL,0,0,0,1),(302,'删除字典','dictionaryDel',2,300,NULL,0,0,0,1),
(310,'流水号','indentityList',11,2,'/misc/indetity/list',0,1,0,1),(311,'添加流水号','indentityAdd',1,310,NULL,0,0,0,1),(312,'删除流水号','indentityDel',2,310,NULL,0,0,0,1),
(320,'数据源','sysDataSourceList',12,2,'/misc/sysDataSource/list',0,1,0,1),(321,'添加数据源','sysDataSourceAdd',1,320,NULL,0,0,0,1),(322,'删除数据源','sysDataSourceDel',2,320,NULL,0,0,0,1),
(330,'审计日志','sysAuditList',13,2,'/misc/sysAudit/list',0,1,0,1),(331,'删除日志','sysAuditDel',1,330,NULL,0,0,0,1);
INSERT INTO sys_user (user_id, fullname, account, password, status, is_lock, createtime) VALUES (1,'超级管理员','admin','21232f297a57a5a743894a0e4a801fc3',1,0,NOW()),(2,'测试用户','test','098f6bcd4621d373cade4e832627b4f6',1,0,NOW());
INSERT INTO sys_subsystem (system_id, sys_name, alias, is_active, creator, createtime) VALUES (1,'gplat平台','gplat',1,'admin',NOW());
INSERT INTO sys_role VALUES (1,1,'ROLE_SUPER','超级管理员',1),(2,1,'ROLE_TEST','普通用户',1);
INSERT INTO sys_user_role VALUES (1,1,1),(2,2,2);
INSERT INTO sys_res (res_id, res_name, alias, sn, parent_id, default_url, is_folder, is_display_in_menu, is_open, system_id) VALUES
(1,'系统管理','sysFolder',1,0,NULL,1,1,1,1),(2,'系统工具','toolFolder',2,0,NULL,1,1,1,1),(3,'桌面与示例','deskFolder',3,0,NULL,1,1,1,1),
(100,'用户管理','sysUserList',1,1,'/rbac/sysUser/list',0,1,0,1),(101,'添加用户','sysUserAdd',1,100,NULL,0,0,0,1),(102,'删除用户','sysUserDel',2,100,NULL,0,0,0,1),
(110,'角色管理','sysRoleList',2,1,'/rbac/sysRole/list',0,1,0,1),(111,'添加角色','sysRoleAdd',1,110,NULL,0,0,0,1),(112,'删除角色','sysRoleDel',2,110,NULL,0,0,0,1),
(120,'资源管理','resourcesTree',3,1,'/rbac/resources/tree',0,1,0,1),
(130,'子系统管理','subSystemList',4,1,'/rbac/subSystem/list',0,1,0,1),(131,'添加子系统','subSystemAdd',1,130,NULL,0,0,0,1),(132,'删除子系统','subSystemDel',2,130,NULL,0,0,0,1);
INSERT INTO sys_role_res VALUES (1,2,1,1),(2,2,100,1);
INSERT INTO sys_demension VALUES (10,'行政维度');
INSERT INTO sys_org (org_id, dem_id, org_name, org_sup_id, path, creator_id, createtime) VALUES (11,10,'总公司',10,'10.11.',1,NOW());
INSERT INTO sys_user_org VALUES (12,11,1,1,0);
INSERT INTO sys_res (res_id, res_name, alias, sn, parent_id, default_url, is_folder, is_display_in_menu, is_open, system_id) VALUES
(200,'组织维度','demensionList',10,1,'/rbac/demension/list',0,1,0,1),(201,'添加维度','demensionAdd',1,200,NULL,0,0,0,1),(202,'删除维度','demensionDel',2,200,NULL,0,0,0,1),
(203,'组织管理','sysOrgList',11,1,'/rbac/sysOrg/list',0,1,0,1),(204,'添加组织','sysOrgAdd',1,203,NULL,0,0,0,1),(205,'删除组织','sysOrgDel',2,203,NULL,0,0,0,1),
(206,'岗位管理','positionTree',12,1,'/rbac/position/tree',0,1,0,1),(207,'添加岗位','positionAdd',1,206,NULL,0,0,0,1),(208,'删除岗位','positionDel',2,206,NULL,0,0,0,1),
(209,'组织成员','sysUserOrgList',13,1,'/rbac/sysUserOrg/list',0,1,0,1);
INSERT INTO sys_res (res_id, res_name, alias, sn, parent_id, default_url, is_folder, is_display_in_menu, is_open, system_id) VALUES
(400,'定时任务','jobList',1,2,'/system/scheduler/jobList',0,1,0,1),(401,'添加任务','jobAdd',1,400,NULL,0,0,0,1),(402,'删除任务','jobDel',2,400,NULL,0,0,0,1),
(403,'任务日志','sysJobLogList',2,2,'/system/scheduler/getLogList',0,1,0,1),(404,'删除日志','sysJobLogDel',1,403,NULL,0,0,0,1),
(405,'代码生成','builderInit',3,2,'/codebuilder/codebuilder/toInit',0,1,0,1);
