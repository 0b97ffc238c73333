<%@ include file="/gresource/platform/common/head.jsp" %>
<form action="sysUserOrgDialog" style="display:inline"><input type="hidden" name="orgId" value="${orgId}"><button>添加人员</button></form>
<button type="button" onclick="gDel('del?orgId=${orgId}','userOrgIds')">删除</button>
<table class="glist" data-url="getSysUserOrgByOrgId?orgId=${orgId}" data-key="userOrgId" data-cols="fullname:姓名,account:账号,isPrimary:主组织,isCharge:负责人" data-ops="isPramry?orgId=${orgId}&isPrimary=0&userOrgId:设为主组织,isPramry?orgId=${orgId}&isPrimary=1&userOrgId:取消主组织"></table>
</body></html>
