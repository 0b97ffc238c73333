<%@ include file="/gresource/platform/common/head.jsp" %>
<a href="../sysUser/dialog?roleId=${roleId}">添加成员</a> <button onclick="gDel('del?roleId=${roleId}','userRoleIds')">删除</button> <a href="../sysRole/list">返回</a>
<table class="glist" data-url="editjson?roleId=${roleId}" data-key="userRoleId" data-cols="account:账号,fullname:姓名"></table>
</body></html>
